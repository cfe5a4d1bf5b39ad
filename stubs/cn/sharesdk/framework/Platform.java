// Stand-in for ShareSDK's Platform: a share target, with the share parameters the app sets.
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    public abstract String getName();

    /**
     * Values are only stored here, with no getters, while ShareSDK's ShareParams also lets them be
     * read back.
     */
    public static class ShareParams {
        private int shareType;
        private String url;
        private String text;
        private String title;
        private String titleUrl;
        private String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
