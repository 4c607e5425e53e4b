package org.imaginativeworld.whynotimagecarousel.model;

/**
 * Stand-in for the carousel item of the org.imaginativeworld "whynotimagecarousel" library (not
 * served): one picture of the carousel, by its image URL, with an optional caption.
 */
public class CarouselItem {
    private final String imageUrl;
    private final String caption;

    public CarouselItem(String imageUrl) {
        this(imageUrl, null);
    }

    public CarouselItem(String imageUrl, String caption) {
        this.imageUrl = imageUrl;
        this.caption = caption;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }
}
