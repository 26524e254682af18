/*
 * Holds one customer testimonial as five strings that are set once in the constructor and only
 * read back through getters. The rating is kept as text, and the adapter parses it, counting a
 * value that won't parse as zero stars.
 */
package com.qualafen.realestate;

public class TestimonialModel {
    private String customerName;
    private String designation;
    private String message;
    private String image;
    private String rating;

    public TestimonialModel(String customerName, String designation,
                            String message, String image, String rating) {
        this.customerName = customerName;
        this.designation = designation;
        this.message = message;
        this.image = image;
        this.rating = rating;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDesignation() {
        return designation;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }
}
