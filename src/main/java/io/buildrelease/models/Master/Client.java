/*
 * Holds an image id, a client name and two URL strings as a plain mutable bean with a getter and
 * setter per field; nothing is validated or derived.
 */
package io.buildrelease.models.Master;

public class Client {

    int imageId;
    String clientName,baseURL,paymentURL;

    /**
     * The constructor sets three of the four fields, so paymentURL stays null until setPaymentURL
     * is called.
     */
    public Client(int imageId, String clientName, String baseURL) {
        this.imageId = imageId;
        this.clientName = clientName;
        this.baseURL = baseURL;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }


    public String getPaymentURL() {
        return paymentURL;
    }

    public void setPaymentURL(String paymentURL) {
        this.paymentURL = paymentURL;
    }
}
