// Stand-in for the awen PhotoPick library's PhotoResultBean: the picked file paths.
package com.awen.photo.photopick.bean;

import java.util.ArrayList;

public class PhotoResultBean {
    private ArrayList<String> photoLists;

    public PhotoResultBean(ArrayList<String> photoLists) {
        this.photoLists = photoLists;
    }

    public ArrayList<String> getPhotoLists() {
        return photoLists;
    }
}
