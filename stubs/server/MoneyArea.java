// Part of the stand-in for the product's back end: loans, repayment and coupons.
package server;

/**
 * Loans, repayments, coupons and red packets. No service key of this area is served yet; its
 * endpoints register here, in the constructor, the way the other areas do.
 */
public class MoneyArea {
    private final StubServer server;

    MoneyArea(StubServer server) {
        this.server = server;
    }
}
