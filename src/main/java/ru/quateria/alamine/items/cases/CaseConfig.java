/*
 * Holds the cases by name, in a map that load fills. @Configurable marks caseList and the
 * CaseObject type for it, and getConfigFile gives load the file passed to the constructor.
 * getCaseList returns the live map, so callers see and make changes on it directly.
 */
package ru.quateria.alamine.items.cases;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;
import ru.quateria.alamine.items.ItemWithProbability;

/**
 * The cases by name, each with its rarity and the items it can give, kept in a JSON file.
 */
public class CaseConfig implements IConfigGson {
    public final File file;

    @Configurable
    private HashMap<String, CaseObject> caseList = new HashMap<>();

    /**
     * The file is fixed at construction, but nothing is read yet; load must be called separately,
     * as CaseItemHandler does right after constructing it.
     */
    public CaseConfig(File file) {
        this.file = file;
    }

    public File getConfigFile() {
        return this.file;
    }

    public HashMap<String, CaseObject> getCaseList() {
        return this.caseList;
    }

    @Configurable
    public static class CaseObject {
        private CaseRarity rarity;
        private ArrayList<ItemWithProbability> items;

        public CaseObject(CaseRarity rarity, ArrayList<ItemWithProbability> items) {
            this.rarity = rarity;
            this.items = items;
        }

        public CaseRarity getRarity() {
            return this.rarity;
        }

        public void setRarity(CaseRarity rarity) {
            this.rarity = rarity;
        }
    }
}
