package zenleVan.signalInitializationFlu.efSnPop;

/** Hands a finished purchase's product id, order id and developer payload to the engine. */
class PurchaseDataTask implements Runnable {
    final String productId;
    final String orderId;
    final String payload;

    PurchaseDataTask(String productId, String orderId, String payload) {
        this.productId = productId;
        this.orderId = orderId;
        this.payload = payload;
    }

    @Override
    public void run() {
        sourceDefaRe.instantiatedPro(productId, orderId, payload);
    }
}
