package io.buildrelease.Network;

/**
 * totalCount is the X-Pagination-Total-Count header of the answer and may be null.
 */
public interface FetchDataPaginatedListener {
    void onFetchStart();

    void onFetchComplete(String data, String totalCount);

    void onFetchFailure(String msg);
}
