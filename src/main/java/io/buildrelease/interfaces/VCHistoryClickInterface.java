package io.buildrelease.interfaces;

/**
 * Two click callbacks: one passes action details and remarks, the other a model id and name.
 */
public interface VCHistoryClickInterface {
    void onRemarkClick(String actionDetails, String remarks);

    void onHistoryClick(int modelId, String model);
}
