/*
 * Stand-in for the handwritten-signature SDK (cn.org.bjca.anysign), an outside SDK that no package
 * registry serves. Not the vendor's code: only what this app calls, written from its callers.
 */
package cn.org.bjca.anysign.android.R2.api;

/**
 * 签章位置规则。
 */
public class SignRule {

    public enum SignRuleType {
        /**
         * 关键词签章
         */
        TYPE_KEY_WORD
    }

    final SignRuleType type;
    KWRule kwRule;

    private SignRule(SignRuleType type) {
        this.type = type;
    }

    public static SignRule getInstance(SignRuleType type) {
        return new SignRule(type);
    }

    public void setKWRule(KWRule kwRule) {
        this.kwRule = kwRule;
    }

    /**
     * 关键词规则：签名相对关键词的位置和偏移量。
     */
    public static class KWRule {

        public enum SigAlignMethod {
            to_right_of_keyword
        }

        final String keyword;
        final SigAlignMethod alignMethod;
        final int offset;
        final int keywordIndex;

        public KWRule(String keyword, SigAlignMethod alignMethod, int offset, int keywordIndex) {
            this.keyword = keyword;
            this.alignMethod = alignMethod;
            this.offset = offset;
            this.keywordIndex = keywordIndex;
        }
    }
}
