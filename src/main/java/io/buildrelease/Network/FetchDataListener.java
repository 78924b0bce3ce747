/*
 * Callbacks a fetch reports to: its start, answer text, or failure message.
 */
package io.buildrelease.Network;

public interface FetchDataListener {
    void onFetchStart();

    void onFetchComplete(String data);

    void onFetchFailure(String msg);
}
