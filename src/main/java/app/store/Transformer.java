package app.store;

import descriptors.TypeDescriptor;

import readers.ValueReader;

import writers.ValueWriter;

/**
 * Each implementation supplies reading, writing and its TypeDescriptor together.
 */
public interface Transformer {

    Object transform(ValueReader request);

    void accept(ValueWriter callback, Object result);

    TypeDescriptor createConfig();
}
