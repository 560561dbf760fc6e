package com.lanbezo.yunfu.e;

public class AlbumItem {
    public String hasMore;
    public String pos;
    public String type;
    public String name;
}
