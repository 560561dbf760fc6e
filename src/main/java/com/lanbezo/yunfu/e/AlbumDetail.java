package com.lanbezo.yunfu.e;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetail {
    public String description;
    public final List<Episode> episodes = new ArrayList<Episode>();

    public static class Episode {
        public final String name;
        public final String url;

        public Episode(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
