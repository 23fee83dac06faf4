/*
 * Interface returning one long value through its single method, getValue.
 */
package media.player.model.meta;

public interface MetadataSource {
    long getValue();
}
