package com.mivorio.dev759850.app979576;

/**
 * One list item: a title and the url of its image.
 */
public class Section {

    private String name;
    private String url;

    public Section(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
