package pay;

/**
 * Stand-in for the payment SDKs (Alipay, WeChat Pay), which can't be had here: it takes a pay
 * request and answers unpaid. Only a test may set it to answer paid.
 */
public class PaySdk {
    private static boolean answerPaid;

    /** For tests only. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Whether the request was paid. */
    public static boolean pay(Object request) {
        return answerPaid;
    }
}
