/*
 * Only holds one static TagLogger, created with a fixed tag.
 */
package app.flow;

import logging.TagLogger;

public abstract class VerificationUtils {

    public static final TagLogger LOG = new TagLogger("PhoneskyVerificationUtils");
}
