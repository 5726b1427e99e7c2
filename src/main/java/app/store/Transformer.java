package app.store;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.encoding.Encoder;

/**
 * Each implementation supplies reading, writing and its SerialDescriptor together.
 */
public interface Transformer {

    Object deserialize(Decoder request);

    void serialize(Encoder callback, Object result);

    SerialDescriptor getDescriptor();
}
