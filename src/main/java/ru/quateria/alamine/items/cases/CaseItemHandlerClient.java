package ru.quateria.alamine.items.cases;

import java.util.HashMap;

public class CaseItemHandlerClient {
   private static CaseItemHandlerClient caseItemHandler;
   public HashMap<String, CaseRarity> caseRarityInfo = new HashMap<>();

   public CaseRarity getCaseRarityByName(String name) {
      return this.caseRarityInfo.getOrDefault(name, CaseRarity.COMMON);
   }

   public static CaseItemHandlerClient getInstance() {
      if (isNull(caseItemHandler)) {
         caseItemHandler = new CaseItemHandlerClient();
      }

      return caseItemHandler;
   }

   private static boolean isNull(Object object) {
      return object == null;
   }
}
