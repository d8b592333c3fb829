/*
 * Stand-in for the online payment provider, a billing service that can't be had here. It always
 * answers unpaid; only test code may set `paid`, never the app.
 */
package payprovider;

public class PayProvider {
    /** The provider's answer; main code never sets it. */
    public static boolean paid = false;

    /** Asks the provider to collect amount for the payment named trade; true when it was paid. */
    public static boolean pay(String trade, String amount) {
        return paid;
    }
}
