/*
 * Three file suffixes, each printing as its stored text with the leading dot, so ZIP prints .zip.
 */
package app.network;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    FileExtension(final String extension) {
        this.extension = extension;
    }


    @Override
    public final String toString() {
        return extension;
    }
}
