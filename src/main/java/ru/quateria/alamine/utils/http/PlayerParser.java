/*
 * Turns a JSON response body into a UserInfo. The constructor parses the text once, `parse()`
 * reads the balance, the heaviest group and the first ban, and `getResult()` returns whatever the
 * last `parse()` call stored. `getResult()` gives null before `parse()` runs, when the object has
 * no keys, or when a "success" key is present.
 */
package ru.quateria.alamine.utils.http;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.quateria.Utils.config.json.IJsonParser;

public class PlayerParser implements IJsonParser<UserInfo> {


    public static final String url = "https://game-portal.example/user_launcher_api.php";

    private final JSONObject mainJsonObject;
    private UserInfo result;

    public PlayerParser(String source) {
        this.mainJsonObject = new JSONObject(source);
    }

    @Override
    public void parse() {
        UserInfo userInfo = null;

        if (!mainJsonObject.isEmpty()) {

            System.out.println(mainJsonObject.toString());

            // Any "success" key, whatever its value, marks a reply without user data, so the
            // result is cleared and nothing else is read.
            if(mainJsonObject.has("success")){
                result = null;
                return;
            }


            userInfo = new UserInfo();

            // The balance is read as a float and cast, which truncates toward zero, e.g. 12.9
            // becomes 12.
            userInfo.setMoney((int) mainJsonObject.getFloat("balance"));

            JSONArray jsonArray = mainJsonObject.getJSONArray("groups");
            // Both names keep this default unless some group has a weight above zero.
            String groupDisplay = "Игрок", groupName = "Игрок";

            if (jsonArray != null && jsonArray.length() > 0) {
                int weight = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    int currentWeight = jsonObject.getInt("weight");

                    // Strict greater-than keeps the earliest group on a tie, e.g. weights 5, 9, 9
                    // select the second entry.
                    if (currentWeight > weight) {
                        weight = currentWeight;
                        groupDisplay = jsonObject.getString("displayname");
                        groupName = jsonObject.getString("name");
                    }
                }
            }

            userInfo.setGroup(groupName);
            userInfo.setGroupDisplay(groupDisplay);

            jsonArray = mainJsonObject.getJSONArray("bans");
            long timeBans = 0;
            String reason = "", admin = "";

            // Only the first ban entry is read; with no entries the time stays 0 and reason and
            // admin stay empty.
            if (jsonArray != null && jsonArray.length() > 0) {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                timeBans = jsonObject.getLong("expires");
                reason = jsonObject.getString("reason");
                admin = jsonObject.getString("banner");
            }

            userInfo.getBanInfo().setTime(timeBans);
            userInfo.getBanInfo().setAdmin(admin);
            userInfo.getBanInfo().setReason(reason);

        }

        // Still null here when the parsed object had no keys.
        result = userInfo;

    }

    @Override
    public UserInfo getResult() {
        return result;
    }
}
