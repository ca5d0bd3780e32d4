/*
 * Holds the data for one entry of patch notes: name strings, a date, tile and background strings,
 * and four lists of UpdateInfo pairs for features, improvements, fixes and removals. The full
 * constructor stores the given lists without copying them, so changes made by the caller show
 * through. The no-argument constructor leaves every field null.
 */
package ru.quateria.alamine.client;

import java.util.ArrayList;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class UpdateObject {
    public String patchName;
    public String listName;
    public String date;
    public String tile;
    public String background;
    public ArrayList<UpdateInfo> featuresList;
    public ArrayList<UpdateInfo> improvementsList;
    public ArrayList<UpdateInfo> fixedList;
    public ArrayList<UpdateInfo> removedList;

    public UpdateObject(String patchName, String listName, String date,  String tile, String background, ArrayList<UpdateInfo> featuresList, ArrayList<UpdateInfo> improvementsList, ArrayList<UpdateInfo> fixedList, ArrayList<UpdateInfo> removedList) {
        this.patchName = patchName;
        this.listName = listName;
        this.date = date;
        this.tile = tile;
        this.background = background;
        this.featuresList = featuresList;
        this.improvementsList = improvementsList;
        this.fixedList = fixedList;
        this.removedList = removedList;
    }

    public UpdateObject() {
    }

    /**
     * A pair of strings, each marked Configurable; the no-argument constructor leaves both null.
     */
    @Configurable
    public static class UpdateInfo {
        @Configurable
        public String info1;
        @Configurable
        public String info2;

        public UpdateInfo(String info1, String info2) {
            this.info1 = info1;
            this.info2 = info2;
        }

        public UpdateInfo() {}
    }
}
