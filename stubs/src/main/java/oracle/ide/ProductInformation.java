/*
 * Stand-in for the IDE's oracle.ide.ProductInformation: the name of the running product,
 * from property ide.product.name (else "IDE").
 */
package oracle.ide;

/**
 * Product name of the host.
 */
public class ProductInformation {
    private static final ProductInformation INSTANCE = new ProductInformation();

    public static ProductInformation getProductInformation() {
        return INSTANCE;
    }

    public String getName() {
        return System.getProperty("ide.product.name", "IDE");
    }
}
