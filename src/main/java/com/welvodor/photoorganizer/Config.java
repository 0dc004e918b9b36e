/*
 * Holds constants for a project identifier, a message key and an app server endpoint.
 */
package com.welvodor.photoorganizer;

public interface Config {
    // Google project number
    static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    static final String MESSAGE_KEY = "m";


    static final String APP_SERVER_URL = "http://photoorganizer.example/gcm/gcm.php?shareRegId=1";

}
