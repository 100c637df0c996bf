// Stand-in for the Mintegral SDK's obfuscated string helper com.mbridge.msdk.foundation.entity.o_2
// (Mintegral is not served): only g(tag, message), which the data-binding mapper uses to build its
// "tag is invalid" messages: the message followed by the tag.
package com.mbridge.msdk.foundation.entity;

public final class o_2 {
    private o_2() {
    }

    public static String g(Object tag, String message) {
        return message + tag;
    }
}
