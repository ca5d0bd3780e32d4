package ru.quateria.alamine.items.cases;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import ru.quateria.alamine.packet.SPacketCaseSync;

/**
 * Server side of the cases: holds the case config and sends every client the rarity of each case
 * (CaseItemHandlerClient keeps it there).
 */
public class CaseItemHandler {
    private static CaseItemHandler caseItemHandler;
    private final CaseConfig caseConfig;

    private CaseItemHandler() {
        this.caseConfig = new CaseConfig(new File("config/alaplus/cases.json"));
        this.caseConfig.load();
    }

    /**
     * The first call reads cases.json, and later calls reuse that config. The lazy set is not
     * synchronized.
     */
    public static CaseItemHandler getInstance() {
        if (caseItemHandler == null) {
            caseItemHandler = new CaseItemHandler();
        }
        return caseItemHandler;
    }

    public CaseConfig getCaseConfig() {
        return this.caseConfig;
    }

    /**
     * Sends only names and rarities, never the item lists. A fresh map is sent on each call, so
     * removed cases drop out on the client.
     */
    public void syncAll() {
        HashMap<String, CaseRarity> rarities = new HashMap<>();
        for (Map.Entry<String, CaseConfig.CaseObject> entry : this.caseConfig.getCaseList().entrySet()) {
            rarities.put(entry.getKey(), entry.getValue().getRarity());
        }
        new SPacketCaseSync(rarities).sendToClients();
    }
}
