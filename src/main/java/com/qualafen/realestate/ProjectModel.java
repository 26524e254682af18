/*
 * Holds one project as seven strings exactly as the server sent them. ProjectsFragment builds one
 * per row with fromJson, and the getters feed ProjectAdapter's text views and image load. Nothing
 * is parsed into numbers, so a price like "₹85 Lakh onwards" is shown as received.
 */
package com.qualafen.realestate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read-only project row from projects.php, all fields kept as the server's strings.
 */
public class ProjectModel {
    private String id;
    private String title;
    private String projectType;
    private String location;
    private String price;
    private String projectStatus;
    private String image;

    public ProjectModel(String id, String title, String projectType, String location,
                        String price, String projectStatus, String image) {
        this.id = id;
        this.title = title;
        this.projectType = projectType;
        this.location = location;
        this.price = price;
        this.projectStatus = projectStatus;
        this.image = image;
    }

    /**
     * Reads one projects.php row. All seven keys are required: a missing one throws.
     */
    public static ProjectModel fromJson(JSONObject item) throws JSONException {
        // getString coerces a non-string value to text, so a numeric id such as 12 comes back as
        // "12".
        return new ProjectModel(
                item.getString("id"),
                item.getString("title"),
                item.getString("project_type"),
                item.getString("location"),
                item.getString("price"),
                item.getString("project_status"),
                item.getString("image"));
    }

    public String getTitle() {
        return title;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getLocation() {
        return location;
    }

    public String getPrice() {
        return price;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public String getImage() {
        return image;
    }
}
