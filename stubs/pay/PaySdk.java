package pay;

/**
 * Stand-in for the payment SDKs (Alipay, WeChat Pay), which can't be had here: it takes a pay
 * request and always answers unpaid.
 */
public class PaySdk {
    /** Whether the request was paid. */
    public static boolean pay(Object request) {
        return false;
    }
}
