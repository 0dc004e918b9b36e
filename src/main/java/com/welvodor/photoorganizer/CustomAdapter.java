package com.welvodor.photoorganizer;

/**
 * Declared as a field type by the list screens, which never use it.
 */
public class CustomAdapter {
}
