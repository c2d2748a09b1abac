// Part of the stand-in for the product's back end: the certification centre (personal info,
// contacts, bank cards, work info, face/OCR).
package server;

/**
 * Certification centre. No service key of this area is served yet; its endpoints register here,
 * in the constructor, the way the other areas do.
 */
public class CcArea {
    private final StubServer server;

    CcArea(StubServer server) {
        this.server = server;
    }
}
