// Stand-in for the maker's base library (stark.common.basic, not served).
package stark.common.basic.adaptermutil;

/**
 * Provider for the maker's empty filler items; like StkSingleSpanProvider, its view stays empty.
 */
public class StkEmptyProvider<T> extends StkSingleSpanProvider<T> {

    public StkEmptyProvider(int viewType) {
        super(viewType);
    }
}
