package io.buildrelease.models;

/**
 * Search answer parsed by DashBoardFragment; no member is read.
 */
public class SearchResponse {
}
