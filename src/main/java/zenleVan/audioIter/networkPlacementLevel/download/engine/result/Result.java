/*
 * Holds one value that is cast unchecked when read; subclasses decide success and error text,
 * which RequestTask checks before using getValue.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine.result;

/**
 * A loaded value, made by an {@link AbstractResultFactory}.
 */
public abstract class Result<T> {
    private final Object value;

    public Result(Object value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) value;
    }

    public abstract boolean isSuccess();

    public abstract String getError();
}
