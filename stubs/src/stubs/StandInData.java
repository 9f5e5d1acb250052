// STAND-IN for the app's server (sewa/TeCHO web services, MobileUploadServlet), which can't be had here.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the data and the work of the app's server, which can't be had here. Kept in memory,
 * seeded from stubs/data/*.json (records in the JSON shape of the app's wire beans; strings
 * "@day", "@day+N", "@day-N" become the epoch ms of today's midnight plus N days).
 *
 * It checks passwords and tokens, scopes every reply to the user's villages (users.json
 * "villages", with the location tree of locations.json), derives each role's view of the one
 * beneficiary store, and applies what the app uploads (answers close their notification and mark
 * the beneficiary visited, enrolments add one, reported deaths, migrations and pregnancy outcomes
 * change one; family health surveys, Aadhar updates, family assignments, merges and migrations
 * change the families and create the other FHW's notifications) so that the next download shows it.
 */
public class StandInData {

    /**
     * A refused call: the HTTP status and the message sent back.
     */
    public static class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int DATA_POOL_PAGE_SIZE = 3;
    private static final Pattern RELATIVE_DAY = Pattern.compile("^@day([+-]\\d+)?$");
    /** "code!value" pairs joined by "~", with or without a "~" after the last. */
    private static final Pattern ANSWER = Pattern.compile("^[^!~]+![^~]*(~[^!~]+![^~]*)*~?$");
    private static final String ARCHIVED = "com.fendator.imtecho.family.state.archived";
    private static final String MEMBER_ARCHIVED = "com.fendator.imtecho.member.state.archived";
    private static final String VERIFIED = "com.fendator.imtecho.family.state.verified";

    private final File dataDir;
    private final JsonObject settings;
    private final JsonArray users;
    private final JsonArray locations;
    private final JsonArray beneficiaries;
    private final JsonArray lastAncs;
    private final JsonArray deaths;
    private final JsonArray migratedBeneficiaries;
    private final JsonArray notifications;
    private final JsonArray labels;
    private final JsonArray listValues;
    private final JsonObject forms;
    private final JsonArray announcements;
    private final JsonArray inventories;
    private final JsonArray families;
    private final JsonObject userData;

    private final JsonArray answers = new JsonArray();
    private final JsonArray migrations = new JsonArray();
    private final JsonArray deviceReports = new JsonArray();
    private final Map<String, byte[]> uploadedFiles = new LinkedHashMap<>();
    private long nextId = 900000;

    public StandInData(File dataDir) {
        this.dataDir = dataDir;
        settings = load("settings.json").getAsJsonObject();
        users = load("users.json").getAsJsonObject().getAsJsonArray("records");
        locations = load("locations.json").getAsJsonObject().getAsJsonArray("records");
        JsonObject pool = load("beneficiaries.json").getAsJsonObject();
        beneficiaries = pool.getAsJsonArray("beneficiaries");
        lastAncs = pool.getAsJsonArray("lastAncs");
        deaths = pool.getAsJsonArray("deaths");
        migratedBeneficiaries = pool.getAsJsonArray("migrated");
        notifications = load("notifications.json").getAsJsonObject().getAsJsonArray("records");
        // The server also sends each task's due date as the text the schedule shows.
        for (JsonElement notification : notifications) {
            JsonObject task = notification.getAsJsonObject();
            if (task.has("expectedDueDate")) {
                task.addProperty("expectedDueDateString", new SimpleDateFormat("dd/MM/yyyy").format(new Date(task.get("expectedDueDate").getAsLong())));
            }
        }
        labels = load("labels.json").getAsJsonObject().getAsJsonArray("records");
        listValues = load("listvalues.json").getAsJsonObject().getAsJsonArray("records");
        forms = load("forms.json").getAsJsonObject().getAsJsonObject("forms");
        announcements = load("announcements.json").getAsJsonObject().getAsJsonArray("records");
        inventories = load("inventories.json").getAsJsonObject().getAsJsonArray("records");
        families = load("families.json").getAsJsonObject().getAsJsonArray("records");
        userData = load("userdata.json").getAsJsonObject();
    }

    // ------------------------------------------------------------------ dispatch

    public synchronized JsonElement call(String service, JsonObject request) {
        switch (service) {
            case "validateUser":
                return validateUser(request);
            case "isUserInProduction":
                return new JsonPrimitive(bool(userNamed(str(request, "username")), "inProduction"));
            case "validateUniqueCode":
                return new JsonPrimitive(str(userNamed(str(request, "username")), "uniqueCode").equals(str(request, "uniqueCode")));
            default:
                return userCall(service, authenticate(request), request);
        }
    }

    private JsonElement userCall(String service, JsonObject user, JsonObject request) {
        String username = str(user, "username");
        long lastUpdateDate = request.has("lastUpdateDate") ? request.get("lastUpdateDate").getAsLong() : 0;
        switch (service) {
            case "retrieveAndroidVersion":
                return settings.get("androidVersion");
            case "retrieveFontSize":
                return user.has("fontSize") ? user.get("fontSize") : settings.get("fontSize");
            case "retrieveSheetVersionByRole":
                return sheetVersions(user);
            case "getAllXlsDataInMobile":
                return formDefinitions(user, request.getAsJsonArray("entities"));
            case "getUserFormAccessDetail":
                return userList(username, "formAccess");
            case "postUserReadyToMoveProduction":
                return moveToProduction(user, request.getAsJsonArray("data"));
            case "getLabelsByLanguageChangedAfterDate":
            case "getLabelsByLanguageChangedAfterDateForSetu":
                return labels(str(request, "languageCode"), lastUpdateDate);
            case "getFieldValuesAfterDate":
                return changedAfter(listValues, "lastUpdateOfFieldValue", lastUpdateDate);
            case "readAnnouncement":
                return announcements(user, lastUpdateDate);
            case "getFileDataForAnnouncement":
                return fileData(str(request, "fileName"));
            case "retriveInventories":
                return changedAfter(inventories, "lastUpdate", lastUpdateDate);
            case "retrieveLocationBeansAssignedToUser":
                return locationList(userLocations(user, false));
            case "getAllSurveyLocation":
            case "getAllEndlineSurveyLocation":
                return locationList(userLocations(user, true));
            case "retrieveAreaAshaMapping":
                return areaAshaMapping(user);
            case "getDetails":
                return locationMaster();
            case "retrieveRchVillageProfiles":
                return villageProfiles(user);
            case "retrieveDataPool":
                return dataPool(user, request.has("page") ? request.get("page").getAsInt() : 1);
            case "retrieveDataPoolForERT":
                return ertPool(user);
            case "retrieveDataPoolForSETU":
                return setuPool(user);
            case "retrieveClientDetailForFHW":
                return fhwClients(user);
            case "retrieveAssignedBeneficiaries":
                return assignedBeneficiaries(user);
            case "retrieveMCHList":
                return userList(username, "mchList");
            case "retrieveIncentivePaymentData":
                return userList(username, "incentivePayments");
            case "retriveIncentiveDetailsForAsha":
                return userList(username, "incentiveDetails");
            case "getNotifications":
            case "retrieveNotificationByAshaUserName":
            case "retrieveNotificationBySetuUserName":
                return userNotifications(username);
            case "retrievePendingServices":
            case "retrieveDueServicesForFHW":
                return userData(username).has("pendingServices") ? userData(username).get("pendingServices") : new JsonObject();
            case "retrieveAshaMonthlyReviewInfoFHW":
                return userList(username, "ashaMonthlyReview");
            case "retrievePerformanceInfoFHW":
                return userList(username, "performance");
            case "retrieveFhwServiceDetailBean":
                return serviceDetails(user);
            case "retrieveAssignedFamiliesForFHS":
                return familiesOf(user, 0);
            case "getUpdatedFamilyData":
                return familiesOf(user, lastUpdateDate);
            case "retrieveOrphanedReverificationFamiliesForFHS":
                return orphanedFamilies(user);
            case "getFamilyToBeAssignedBySearchString":
                return familiesToAssign(user, str(request, "searchString"), bool(request, "searchByFamilyId"));
            case "postAssignFamilyToUser":
                return assignFamily(user, str(request, "ashaId"), request.getAsJsonObject("data"));
            case "postMergedFamiliesInformation":
                return mergeFamilies(user, request.getAsJsonArray("data"));
            case "postAadharUpdateDetails":
                return aadharUpdates(user, request.getAsJsonArray("data"));
            case "postSyncMigrationDetails":
                return migrationDetails(user, request.getAsJsonObject("data"));
            case "recordEntryFromMobileToDBServerNew":
                return new JsonPrimitive(recordEntry(user, request.getAsJsonObject("data")));
            case "uploadUncaughtExceptionDetail":
            case "uploadDataUsageDetailByApp":
            case "uploadUserLocationDetail":
                JsonObject report = new JsonObject();
                report.addProperty("service", service);
                report.addProperty("username", username);
                report.add("data", request.get("data"));
                deviceReports.add(report);
                return new JsonPrimitive(true);
            default:
                throw new Failure(404, "No such service: " + service);
        }
    }

    /**
     * A photo from MobileUploadServlet: kept by file name; the reply is "success".
     */
    public synchronized String upload(Multipart multipart) {
        byte[] file = multipart.part("data");
        String fileName = multipart.text("filename");
        if (file == null || fileName == null || fileName.isEmpty()) {
            return "fail";
        }
        uploadedFiles.put(fileName, file);
        return "success";
    }

    // ------------------------------------------------------------------ what tests may look at

    /**
     * The forms taken, as the app sent them (with username and receivedOn): the app keeps no copy
     * of what it uploaded.
     */
    public synchronized JsonArray answers() {
        return answers.deepCopy();
    }

    // ------------------------------------------------------------------ session

    private JsonElement validateUser(JsonObject request) {
        JsonObject user = userNamed(str(request, "username"));
        if (!str(user, "password").equals(str(request, "password"))) {
            throw new Failure(401, "Wrong password");
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", user.get("id").getAsLong());
        info.addProperty("username", str(user, "username"));
        info.addProperty("userRole", str(user, "role"));
        info.addProperty("userToken", token(user));
        info.addProperty("languageCode", str(user, "languageCode"));
        info.addProperty("phNoOfPM", str(user, "phNoOfPM"));
        info.addProperty("serverDate", System.currentTimeMillis());
        info.addProperty("nagarPalikaUser", bool(user, "nagarPalikaUser"));
        JsonArray codes = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement village : user.getAsJsonArray("villages")) {
            codes.add(village.getAsString());
            names.add(str(location(village.getAsInt()), "name"));
        }
        info.add("currentVillageCode", codes);
        info.add("currentAssignedVillagesName", names);
        if ("Setu".equalsIgnoreCase(str(user, "role"))) {
            // PHCs by id; subcenters "id-name@#id-name" by PHC; villages the same by subcenter
            Map<Integer, Set<Integer>> children = new LinkedHashMap<>();
            JsonObject phcNames = new JsonObject();
            for (JsonElement village : user.getAsJsonArray("villages")) {
                JsonObject villageLocation = location(village.getAsInt());
                JsonObject subcenter = location(villageLocation.get("parent").getAsInt());
                JsonObject phc = location(subcenter.get("parent").getAsInt());
                phcNames.addProperty(phc.get("id").getAsString(), str(phc, "name"));
                addChild(children, phc.get("id").getAsInt(), subcenter.get("id").getAsInt());
                addChild(children, subcenter.get("id").getAsInt(), village.getAsInt());
            }
            JsonObject subcenterNames = new JsonObject();
            JsonObject villageNames = new JsonObject();
            for (Map.Entry<Integer, Set<Integer>> entry : children.entrySet()) {
                StringBuilder joined = new StringBuilder();
                for (Integer child : entry.getValue()) {
                    joined.append(joined.length() == 0 ? "" : "@#").append(child).append("-").append(str(location(child), "name"));
                }
                boolean isPhc = location(entry.getKey()).get("level").getAsInt() == 3;
                (isPhc ? subcenterNames : villageNames).addProperty(String.valueOf(entry.getKey()), joined.toString());
            }
            info.add("phcNames", phcNames);
            info.add("subcenterNames", subcenterNames);
            info.add("villageNames", villageNames);
        }
        return info;
    }

    private JsonObject authenticate(JsonObject request) {
        JsonObject user = userNamed(str(request, "username"));
        if (!token(user).equals(str(request, "userToken"))) {
            throw new Failure(401, "Invalid user token");
        }
        return user;
    }

    private JsonObject userNamed(String username) {
        for (JsonElement user : users) {
            if (str(user.getAsJsonObject(), "username").equalsIgnoreCase(String.valueOf(username))) {
                return user.getAsJsonObject();
            }
        }
        throw new Failure(401, "No such user");
    }

    private static String token(JsonObject user) {
        return UUID.nameUUIDFromBytes(("sewa:" + str(user, "username") + ":" + str(user, "password")).getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static String roleCode(JsonObject user) {
        switch (str(user, "role")) {
            case "Asha":
                return "A";
            case "ERT":
                return "E";
            case "Setu":
                return "S";
            case "Data Collector":
                return "SY";
            case "FHW":
                return "F";
            case "PNC Data Collector":
                return "ES14";
            default:
                return "ES69";
        }
    }

    // ------------------------------------------------------------------ forms and reference data

    private JsonObject sheetVersions(JsonObject user) {
        JsonObject versions = new JsonObject();
        for (Map.Entry<String, JsonElement> form : forms.entrySet()) {
            if (contains(form.getValue().getAsJsonObject().getAsJsonArray("roles"), roleCode(user))) {
                versions.add(form.getKey(), form.getValue().getAsJsonObject().get("version"));
            }
        }
        return versions;
    }

    private JsonObject formDefinitions(JsonObject user, JsonArray entities) {
        JsonObject definitions = new JsonObject();
        JsonObject allowed = sheetVersions(user);
        for (JsonElement entity : entities) {
            if (allowed.has(entity.getAsString())) {
                definitions.add(entity.getAsString(), forms.getAsJsonObject(entity.getAsString()).get("components"));
            }
        }
        return definitions;
    }

    private JsonElement moveToProduction(JsonObject user, JsonArray formAccessibilityBeans) {
        JsonArray formAccess = userData(str(user, "username")).getAsJsonArray("formAccess");
        for (JsonElement asked : formAccessibilityBeans) {
            for (JsonElement access : formAccess) {
                if (str(access.getAsJsonObject(), "formType").equals(str(asked.getAsJsonObject(), "formType"))) {
                    access.getAsJsonObject().addProperty("state", "MOVE_TO_PRODUCTION");
                }
            }
        }
        user.addProperty("inProduction", true);
        return new JsonPrimitive(true);
    }

    private JsonArray labels(String languageCode, long lastUpdateDate) {
        JsonArray reply = new JsonArray();
        for (JsonElement label : changedAfter(labels, "modifiedOn", lastUpdateDate)) {
            if (str(label.getAsJsonObject(), "language").equalsIgnoreCase(String.valueOf(languageCode))) {
                reply.add(label);
            }
        }
        return reply;
    }

    private JsonArray announcements(JsonObject user, long lastUpdateDate) {
        JsonArray reply = new JsonArray();
        for (JsonElement announcement : changedAfter(announcements, "publishedOn", lastUpdateDate)) {
            if (contains(announcement.getAsJsonObject().getAsJsonArray("roles"), roleCode(user))) {
                reply.add(announcement);
            }
        }
        return reply;
    }

    private JsonElement fileData(String fileName) {
        File file = new File(new File(dataDir, "files"), String.valueOf(fileName));
        if (fileName == null || !file.getName().equals(fileName) || !file.isFile()) {
            throw new Failure(404, "No such file: " + fileName);
        }
        try {
            return new JsonPrimitive(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            throw new Failure(500, e.toString());
        }
    }

    private static JsonArray changedAfter(JsonArray records, String dateField, long lastUpdateDate) {
        JsonArray reply = new JsonArray();
        for (JsonElement record : records) {
            JsonObject object = record.getAsJsonObject();
            if (!object.has(dateField) || object.get(dateField).getAsLong() > lastUpdateDate) {
                reply.add(record);
            }
        }
        return reply;
    }

    // ------------------------------------------------------------------ locations

    private JsonObject location(int id) {
        for (JsonElement location : locations) {
            if (location.getAsJsonObject().get("id").getAsInt() == id) {
                return location.getAsJsonObject();
            }
        }
        throw new Failure(500, "No location " + id);
    }

    /**
     * The user's villages and everything below them; with ancestors, also the chain above them.
     */
    private Set<Integer> userLocations(JsonObject user, boolean withAncestors) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement village : user.getAsJsonArray("villages")) {
            if (withAncestors) {
                List<Integer> chain = new ArrayList<>();
                JsonObject location = location(village.getAsInt());
                while (location.has("parent") && !location.get("parent").isJsonNull() && hasLocation(location.get("parent").getAsInt())) {
                    location = location(location.get("parent").getAsInt());
                    chain.add(0, location.get("id").getAsInt());
                }
                ids.addAll(chain);
            }
            addWithDescendants(ids, village.getAsInt());
        }
        return ids;
    }

    private boolean hasLocation(int id) {
        for (JsonElement location : locations) {
            if (location.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private void addWithDescendants(Set<Integer> ids, int id) {
        ids.add(id);
        for (JsonElement location : locations) {
            JsonObject object = location.getAsJsonObject();
            if (object.has("parent") && !object.get("parent").isJsonNull() && object.get("parent").getAsInt() == id) {
                addWithDescendants(ids, object.get("id").getAsInt());
            }
        }
    }

    private JsonArray locationList(Set<Integer> ids) {
        JsonArray reply = new JsonArray();
        for (Integer id : ids) {
            reply.add(location(id));
        }
        return reply;
    }

    /**
     * Area locations are named "<area>-<Asha's name>"; an area without "-" has no Asha yet.
     */
    private JsonArray areaAshaMapping(JsonObject user) {
        JsonArray reply = new JsonArray();
        for (Integer id : userLocations(user, false)) {
            String[] name = str(location(id), "name").split("-");
            if (location(id).get("level").getAsInt() == 6 && name.length > 1) {
                JsonObject mapping = new JsonObject();
                mapping.addProperty("areaId", id);
                mapping.addProperty("ashaName", name[1].trim());
                reply.add(mapping);
            }
        }
        return reply;
    }

    private JsonArray locationMaster() {
        // The codes the migration screens name: Block, PHC, SubCenter, Village; the rest by letter.
        String[] types = {"S", "D", "B", "P", "SC", "V", "A"};
        JsonArray reply = new JsonArray();
        for (JsonElement location : locations) {
            JsonObject object = location.getAsJsonObject();
            JsonObject master = new JsonObject();
            master.addProperty("actualID", object.get("id").getAsLong());
            master.addProperty("name", str(object, "name"));
            master.addProperty("type", types[object.get("level").getAsInt()]);
            master.addProperty("level", object.get("level").getAsInt());
            master.add("parent", object.get("parent"));
            reply.add(master);
        }
        return reply;
    }

    /**
     * The RCH profile of each of the user's villages: its figures (locations.json "profile") and
     * its place in the hierarchy.
     */
    private JsonArray villageProfiles(JsonObject user) {
        JsonArray reply = new JsonArray();
        for (JsonElement village : user.getAsJsonArray("villages")) {
            JsonObject location = location(village.getAsInt());
            JsonObject subcenter = location(location.get("parent").getAsInt());
            JsonObject profile = location.getAsJsonObject("profile").deepCopy();
            profile.add("villageId", village);
            profile.add("villageName", location.get("name"));
            profile.add("subcentreName", subcenter.get("name"));
            profile.add("phcName", location(subcenter.get("parent").getAsInt()).get("name"));
            reply.add(profile);
        }
        return reply;
    }

    private int villageOf(JsonElement locationId) {
        JsonObject location = location(locationId.getAsInt());
        return location.get("level").getAsInt() > 5 ? location.get("parent").getAsInt() : location.get("id").getAsInt();
    }

    private boolean inVillages(JsonObject user, JsonElement locationId) {
        return locationId != null && !locationId.isJsonNull() && contains(user.getAsJsonArray("villages"), String.valueOf(villageOf(locationId)));
    }

    // ------------------------------------------------------------------ beneficiaries, one store, a view per role

    private List<JsonObject> beneficiariesOf(JsonObject user) {
        List<JsonObject> reply = new ArrayList<>();
        for (JsonElement beneficiary : beneficiaries) {
            if (inVillages(user, beneficiary.getAsJsonObject().get("villageId"))) {
                reply.add(beneficiary.getAsJsonObject());
            }
        }
        return reply;
    }

    private JsonObject beneficiary(long id) {
        for (JsonElement beneficiary : beneficiaries) {
            if (beneficiary.getAsJsonObject().get("id").getAsLong() == id) {
                return beneficiary.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The Asha (user) whose villages hold this village.
     */
    private JsonObject ashaOf(JsonElement villageId) {
        for (JsonElement user : users) {
            JsonObject object = user.getAsJsonObject();
            if ("Asha".equals(str(object, "role")) && inVillages(object, villageId)) {
                return object;
            }
        }
        return null;
    }

    private JsonObject dataPool(JsonObject user, int page) {
        List<JsonObject> all = beneficiariesOf(user);
        int from = Math.min((page - 1) * DATA_POOL_PAGE_SIZE, all.size());
        int to = Math.min(from + DATA_POOL_PAGE_SIZE, all.size());
        JsonArray pageBeneficiaries = new JsonArray();
        JsonArray pageLastAncs = new JsonArray();
        for (JsonObject beneficiary : all.subList(from, to)) {
            pageBeneficiaries.add(beneficiary);
            for (JsonElement lastAnc : lastAncs) {
                if (lastAnc.getAsJsonObject().get("id").getAsLong() == beneficiary.get("id").getAsLong()) {
                    pageLastAncs.add(lastAnc);
                }
            }
        }
        JsonObject pool = new JsonObject();
        pool.add("beneficiaryGeneralInfoDatabeans", pageBeneficiaries);
        pool.add("lastANCDatabeans", pageLastAncs);
        pool.add("personDeathDetailMobDataBeans", page == 1 ? inUserVillages(user, deaths) : new JsonArray());
        pool.add("migratedBeneficiaryDataBeans", page == 1 ? inUserVillages(user, migratedBeneficiaries) : new JsonArray());
        pool.addProperty("isNextCallRequired", to < all.size());
        return pool;
    }

    private JsonArray inUserVillages(JsonObject user, JsonArray records) {
        JsonArray reply = new JsonArray();
        for (JsonElement record : records) {
            if (inVillages(user, record.getAsJsonObject().get("villageId"))) {
                reply.add(record);
            }
        }
        return reply;
    }

    private JsonArray ertPool(JsonObject user) {
        JsonArray reply = new JsonArray();
        for (JsonObject b : beneficiariesOf(user)) {
            JsonObject ert = new JsonObject();
            copy(b, "id", ert, "beneficiaryId");
            copy(b, "parentId", ert, "parentId");
            copy(b, "clientIs", ert, "clientIs");
            copy(b, "type", ert, "registrationType");
            copy(b, "name", ert, "beneficiaryName");
            copy(b, "age", ert, "age");
            ert.addProperty("gender", "C".equals(str(b, "clientIs")) ? str(b, "childGender") : "F");
            copy(b, "maritalStatus", ert, "maritalStatus");
            copy(b, "villageId", ert, "currentVillageId");
            copy(b, "villageName", ert, "currentVillageName");
            copy(b, "isAliveFlag", ert, "isAlive");
            copy(b, "isPregnant", ert, "isPregnant");
            ert.addProperty("isDeathReported", !bool(b, "isAliveFlag"));
            copy(b, "isNewBornChild", ert, "isNewBorn");
            copy(b, "currentGravida", ert, "currentGravida");
            copy(b, "lmpDate", ert, "lmpDate");
            copy(b, "PODorEDDdate", ert, "PODorEDDdate");
            copy(b, "lastKnownWeight", ert, "lastKnownWeightOfChild");
            copy(b, "vaccinations", ert, "remainingVaccinations");
            copy(b, "lastDiagnosisWith", ert, "lastDiagnosisWith");
            copy(b, "dateOfLastDiagnosis", ert, "diagnosisDate");
            copy(b, "phoneNo", ert, "beneficiaryPhoneNo");
            copy(b, "referralDone", ert, "isReferralDone");
            JsonObject asha = ashaOf(b.get("villageId"));
            if (asha != null) {
                ert.add("ashaId", asha.get("id"));
                ert.add("ashaName", asha.get("fullName"));
                ert.add("ashaPhoneNo", asha.get("phoneNo"));
            }
            copy(b, "address", ert, "beneficiaryAddress");
            for (String same : new String[]{"babyCriedStatus", "previousComplications", "respirationRate", "isPNCCompleted", "isANCSkipped", "dobDate",
                    "isActive", "jsyFormFlag", "eMamtaNumber", "allMorbidityList1", "allMorbidityList2", "overAllHighRiskStatus",
                    "sepsisConditionString", "isFhwGiven", "lastHbDate", "lastHbCount", "noOfMamtaDivas", "isTT1Given", "isTT2Given"}) {
                copy(b, same, ert, same);
            }
            reply.add(ert);
        }
        return reply;
    }

    private JsonArray setuPool(JsonObject user) {
        JsonArray reply = new JsonArray();
        for (JsonObject b : beneficiariesOf(user)) {
            JsonObject setu = new JsonObject();
            copy(b, "id", setu, "beneficiaryId");
            copy(b, "name", setu, "beneficiaryName");
            setu.addProperty("gender", "C".equals(str(b, "clientIs")) ? str(b, "childGender") : "F");
            copy(b, "phoneNo", setu, "phBeneficiary");
            copy(b, "referralDone", setu, "referralStatus");
            if (b.has("lastKnownWeight")) {
                setu.addProperty("lastWeight", b.get("lastKnownWeight").getAsString());
            }
            JsonObject asha = ashaOf(b.get("villageId"));
            if (asha != null) {
                setu.add("phAsha", asha.get("phoneNo"));
            }
            for (String same : new String[]{"parentId", "clientIs", "age", "maritalStatus", "phoneNo", "address", "villageId", "villageName",
                    "isPregnant", "lmpDate", "PODorEDDdate", "POP", "pregnancyOutcome", "dateOfLastVisit", "typeOfLastVisit", "dobDate",
                    "isAliveFlag", "isActive"}) {
                copy(b, same, setu, same);
            }
            reply.add(setu);
        }
        return reply;
    }

    private JsonArray fhwClients(JsonObject user) {
        JsonArray reply = new JsonArray();
        for (JsonObject b : beneficiariesOf(user)) {
            JsonObject fhw = new JsonObject();
            copy(b, "id", fhw, "beneficiaryId");
            copy(b, "parentId", fhw, "parentId");
            copy(b, "name", fhw, "beneficiaryName");
            copy(b, "villageId", fhw, "villageID");
            copy(b, "villageName", fhw, "villageName");
            copy(b, "dobDate", fhw, "dobDate");
            copy(b, "age", fhw, "age");
            if (b.has("lastKnownWeight")) {
                fhw.addProperty("lastWeight", b.get("lastKnownWeight").getAsString());
            }
            copy(b, "referralDone", fhw, "referralStatus");
            copy(b, "phoneNo", fhw, "phBeneficiary");
            JsonObject asha = ashaOf(b.get("villageId"));
            if (asha != null) {
                fhw.add("phAsha", asha.get("phoneNo"));
            }
            copy(b, "clientIs", fhw, "clientIs");
            copy(b, "address", fhw, "address");
            copy(b, "isPregnant", fhw, "isPregnant");
            copy(b, "PODorEDDdate", fhw, bool(b, "isPregnant") ? "expectedDate" : "deliveryDate");
            copy(b, "typeOfLastVisit", fhw, "typeOfLastVisit");
            copy(b, "lmpDate", fhw, "lmpDate");
            copy(b, "currentGravida", fhw, "gravida");
            copy(b, "pregnancyOutcome", fhw, "pregnancyType");
            copy(b, "POP", fhw, "deliveryPlace");
            copy(b, "isActive", fhw, "isActive");
            copy(b, "isAliveFlag", fhw, "isAlive");
            copy(b, "lastHbDate", fhw, "lastHbDate");
            copy(b, "registrationDate", fhw, "registrationDate");
            copy(b, "deathDate", fhw, "deathDate");
            copy(b, "deathPlace", fhw, "deathPlace");
            fhw.addProperty("gender", "C".equals(str(b, "clientIs")) ? str(b, "childGender") : "F");
            JsonObject subcenter = location(location(b.get("villageId").getAsInt()).get("parent").getAsInt());
            fhw.addProperty("subCenterName", str(subcenter, "name"));
            fhw.addProperty("phcName", str(location(subcenter.get("parent").getAsInt()), "name"));
            reply.add(fhw);
        }
        return reply;
    }

    /**
     * PNC data collectors get the mothers who delivered, child data collectors the children, of
     * their villages; a beneficiary drops out once the user's endline form for it is in.
     */
    private JsonArray assignedBeneficiaries(JsonObject user) {
        boolean children = "ES69".equals(roleCode(user));
        String entity = children ? "ENDLINE_SURVEYOR_6_TO_9" : "ENDLINE_SURVEYOR_1_TO_4";
        JsonArray reply = new JsonArray();
        for (JsonObject b : beneficiariesOf(user)) {
            boolean wanted = children ? "C".equals(str(b, "clientIs")) : "M".equals(str(b, "clientIs")) && !bool(b, "isPregnant")
                    && !"ABORTION".equals(str(b, "pregnancyOutcome"));
            if (wanted && !answered(str(user, "username"), entity, b)) {
                JsonObject assigned = b.deepCopy();
                JsonObject mother = b.has("parentId") && !b.get("parentId").isJsonNull() ? beneficiary(b.get("parentId").getAsLong()) : null;
                if (mother != null) {
                    assigned.add("motherName", mother.get("name"));
                }
                reply.add(assigned);
            }
        }
        return reply;
    }

    /**
     * The endline screens put only the beneficiary's name with the form (no checkSum), so an
     * answer without checkSum is matched by beneficiaryName.
     */
    private boolean answered(String username, String formCode, JsonObject beneficiary) {
        for (JsonElement answer : answers) {
            JsonObject object = answer.getAsJsonObject();
            String checkSum = str(object, "checkSum");
            boolean forBeneficiary = checkSum != null ? checkSum.equals(beneficiary.get("id").getAsString())
                    : str(beneficiary, "name").equals(str(object, "beneficiaryName"));
            if (username.equals(str(object, "username")) && formCode.equals(str(object, "formCode")) && forBeneficiary) {
                return true;
            }
        }
        return false;
    }

    private JsonArray userNotifications(String username) {
        JsonArray reply = new JsonArray();
        for (JsonElement notification : notifications) {
            if (username.equalsIgnoreCase(str(notification.getAsJsonObject(), "username"))) {
                reply.add(notification);
            }
        }
        return reply;
    }

    private JsonObject userData(String username) {
        return userData.has(username) ? userData.getAsJsonObject(username) : new JsonObject();
    }

    private JsonArray userList(String username, String name) {
        return userData(username).has(name) ? userData(username).getAsJsonArray(name) : new JsonArray();
    }

    // ------------------------------------------------------------------ uploaded forms

    /**
     * "S" when the record is taken: its notification (if any) is closed and its beneficiary (if
     * any) gets this visit; "E" for a record without form code, with a malformed answer string or
     * for a notification that is not (or no longer) the user's.
     */
    private String recordEntry(JsonObject user, JsonObject record) {
        String username = str(user, "username");
        if (record == null || str(record, "formCode") == null || str(record, "answer") == null || !ANSWER.matcher(str(record, "answer")).matches()) {
            return "E";
        }
        // Unscheduled visits send notificationId 0: no task.
        if (record.has("notificationId") && !record.get("notificationId").isJsonNull() && record.get("notificationId").getAsLong() != 0) {
            JsonObject notification = null;
            for (JsonElement candidate : userNotifications(username)) {
                if (candidate.getAsJsonObject().get("id").getAsLong() == record.get("notificationId").getAsLong()) {
                    notification = candidate.getAsJsonObject();
                }
            }
            if (notification == null) {
                return "E";
            }
            notifications.remove(notification);
            // An answered monthly review is done: the next download no longer lists it as pending.
            for (JsonElement review : userList(username, "ashaMonthlyReview")) {
                if (review.getAsJsonObject().get("notificationId").getAsLong() == notification.get("id").getAsLong()) {
                    review.getAsJsonObject().addProperty("notificationStatus", "D");
                }
            }
        }
        String checkSum = str(record, "checkSum");
        if (checkSum != null && checkSum.matches("\\d+")) {
            JsonObject visited = beneficiary(Long.parseLong(checkSum));
            if (visited != null) {
                visited.addProperty("dateOfLastVisit", System.currentTimeMillis());
                visited.addProperty("typeOfLastVisit", str(record, "formCode"));
                applyVisit(visited, record);
            }
        }
        JsonObject answer = record.deepCopy();
        answer.addProperty("username", username);
        answer.addProperty("receivedOn", System.currentTimeMillis());
        answers.add(answer);
        if ("FHS".equals(str(record, "formCode"))) {
            applyFamilySurvey(user, record);
        }
        if ("ENROLLMENT".equals(str(record, "formCode")) || "S_ENROLLMENT".equals(str(record, "formCode"))) {
            enrol(user, record);
        }
        return "S";
    }

    /**
     * The answer of the record to the question of its form bound (forms.json "binding") to the
     * name, or null.
     */
    private String boundAnswer(JsonObject record, String binding) {
        for (JsonElement component : forms.getAsJsonObject(str(record, "formCode")).getAsJsonArray("components")) {
            if (binding.equals(str(component.getAsJsonObject(), "binding"))) {
                Matcher matcher = Pattern.compile("(^|~)" + component.getAsJsonObject().get("id").getAsString() + "!([^~]*)").matcher(str(record, "answer"));
                return matcher.find() ? matcher.group(2) : null;
            }
        }
        return null;
    }

    /**
     * What a visit reports about its beneficiary: a death or a migration (the unscheduled form's
     * visit type, or a date of death) takes the beneficiary off the lists, a referral marks it
     * referred, a pregnancy outcome ends the pregnancy.
     */
    private void applyVisit(JsonObject beneficiary, JsonObject record) {
        if (!forms.has(str(record, "formCode"))) {
            return;
        }
        String visitType = boundAnswer(record, "unscheduleVisitType");
        if ("Report Death".equals(visitType) || boundAnswer(record, "deathDate") != null) {
            beneficiary.addProperty("isAliveFlag", false);
        } else if ("Report Migration".equals(visitType)) {
            beneficiary.addProperty("isActive", false);
        } else if ("Refer beneficiary".equals(visitType)) {
            beneficiary.addProperty("referralDone", true);
        }
        String outcome = boundAnswer(record, "pregnancyOutcome");
        String outcomeDate = boundAnswer(record, "PODorEDDdate");
        if (outcome != null && outcomeDate != null) {
            beneficiary.addProperty("type", "EAP");
            beneficiary.addProperty("isPregnant", false);
            beneficiary.addProperty("pregnancyOutcome", outcome);
            beneficiary.addProperty("PODorEDDdate", Long.parseLong(outcomeDate));
        }
    }

    /**
     * An Asha's or a Setu's enrolment with a name and an age becomes a woman of the user's (first)
     * village; a pregnant one (a Setu enrols a woman as pregnant) with her LMP date and an EDD 280
     * days after it.
     */
    private void enrol(JsonObject user, JsonObject record) {
        String name = boundAnswer(record, "name");
        String age = boundAnswer(record, "age");
        if (name == null || age == null) {
            return;
        }
        int village = user.getAsJsonArray("villages").get(0).getAsInt();
        JsonObject enrolled = new JsonObject();
        enrolled.addProperty("id", nextId++);
        enrolled.addProperty("type", "EDP");
        enrolled.addProperty("name", name);
        enrolled.addProperty("age", age + "-0-0");
        enrolled.addProperty("villageId", village);
        enrolled.addProperty("villageName", str(location(village), "name"));
        enrolled.addProperty("phoneNo", boundAnswer(record, "phoneNo"));
        enrolled.addProperty("clientIs", "M");
        enrolled.addProperty("isAliveFlag", true);
        enrolled.addProperty("isActive", true);
        enrolled.addProperty("referralDone", false);
        boolean pregnant = "1".equals(boundAnswer(record, "isPregnant")) || "M".equals(boundAnswer(record, "clientIs"));
        enrolled.addProperty("isPregnant", pregnant);
        if (pregnant) {
            long lmpDate = Long.parseLong(boundAnswer(record, "lmpDate"));
            enrolled.addProperty("lmpDate", lmpDate);
            enrolled.addProperty("PODorEDDdate", lmpDate + 280 * DAY);
        }
        beneficiaries.add(enrolled);
    }

    // ------------------------------------------------------------------ family health survey

    /**
     * A Family Health Survey (form FHS) verifies the user's family, or an orphaned one offered to
     * the user, which becomes hers; the family number "Not available" makes a new family in the
     * village with its head as the one member.
     */
    private void applyFamilySurvey(JsonObject user, JsonObject record) {
        String familyId = boundAnswer(record, "familyId");
        String headOfFamily = boundAnswer(record, "headOfFamily");
        JsonObject family = family(familyId);
        if (family != null && (isAssignedTo(family, user) || orphanedFamilies(user).contains(family))) {
            family.add("assignedTo", user.get("id"));
            family.addProperty("state", VERIFIED);
        } else if ("Not available".equals(familyId) && headOfFamily != null) {
            family = new JsonObject();
            long id = nextId++;
            family.addProperty("id", id);
            family.addProperty("familyId", "FA" + id);
            family.addProperty("state", "com.fendator.imtecho.family.state.new");
            family.addProperty("headMemberName", headOfFamily);
            family.addProperty("locationId", boundAnswer(record, "locationId"));
            family.add("assignedTo", user.get("id"));
            JsonObject head = new JsonObject();
            long memberId = nextId++;
            String[] names = headOfFamily.trim().split(" +");
            head.addProperty("id", memberId);
            head.addProperty("uniqueHealthId", "UH" + memberId);
            head.addProperty("familyId", "FA" + id);
            head.addProperty("firstName", names[0]);
            head.addProperty("lastName", names.length > 1 ? names[names.length - 1] : null);
            head.addProperty("familyHeadFlag", true);
            head.addProperty("state", "com.fendator.imtecho.member.state.verified");
            JsonArray members = new JsonArray();
            members.add(head);
            family.add("members", members);
            families.add(family);
        } else {
            return;
        }
        family.addProperty("houseNumber", boundAnswer(record, "houseNumber"));
        family.addProperty("toiletAvailableFlag", "1".equals(boundAnswer(record, "toiletAvailableFlag")));
        family.addProperty("lastModifiedOn", System.currentTimeMillis());
    }

    /**
     * A family is the user's when its assignedTo holds the user's id.
     */
    private static boolean isAssignedTo(JsonObject family, JsonObject user) {
        return str(user, "id").equals(str(family, "assignedTo"));
    }

    private JsonArray familiesOf(JsonObject user, long lastUpdateDate) {
        JsonArray reply = new JsonArray();
        for (JsonElement family : families) {
            JsonObject object = family.getAsJsonObject();
            if (isAssignedTo(object, user) && object.get("lastModifiedOn").getAsLong() > lastUpdateDate) {
                reply.add(family);
            }
        }
        return reply;
    }

    private JsonArray orphanedFamilies(JsonObject user) {
        JsonArray reply = new JsonArray();
        for (JsonElement family : families) {
            JsonObject object = family.getAsJsonObject();
            if (str(object, "assignedTo") == null && String.valueOf(str(object, "state")).contains("reverification") && inVillages(user, object.get("locationId"))) {
                reply.add(family);
            }
        }
        return reply;
    }

    private JsonArray familiesToAssign(JsonObject user, String searchString, boolean searchByFamilyId) {
        JsonArray reply = new JsonArray();
        String search = String.valueOf(searchString).trim().toLowerCase();
        for (JsonElement family : families) {
            JsonObject object = family.getAsJsonObject();
            boolean matches = searchByFamilyId ? str(object, "familyId").equalsIgnoreCase(search)
                    : String.valueOf(str(object, "headMemberName")).toLowerCase().contains(search);
            if (matches && !isAssignedTo(object, user) && !ARCHIVED.equals(str(object, "state"))) {
                reply.add(family);
            }
        }
        return reply;
    }

    private JsonObject family(String familyId) {
        for (JsonElement family : families) {
            if (familyId != null && (familyId.equals(str(family.getAsJsonObject(), "familyId")) || familyId.equals(str(family.getAsJsonObject(), "id")))) {
                return family.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement assignFamily(JsonObject user, String ashaId, JsonObject asked) {
        JsonObject family = asked == null ? null : family(str(asked, "familyId"));
        if (family == null) {
            throw new Failure(404, "No such family");
        }
        family.add("assignedTo", user.get("id"));
        if (ashaId != null) {
            // The family moves into the Asha area, so into its village.
            family.addProperty("areaId", ashaId);
            family.addProperty("locationId", String.valueOf(villageOf(new JsonPrimitive(ashaId))));
        }
        family.addProperty("lastModifiedOn", System.currentTimeMillis());
        return new JsonPrimitive("Family " + str(family, "familyId") + " is assigned to you");
    }

    /**
     * Each record {headFamilyId, mergedFamilyId}: the merged family's members join the head family
     * and the merged family is archived. False when a family is not the user's.
     */
    private JsonElement mergeFamilies(JsonObject user, JsonArray merges) {
        boolean all = true;
        for (JsonElement merge : merges) {
            JsonObject head = family(str(merge.getAsJsonObject(), "headFamilyId"));
            JsonObject merged = family(str(merge.getAsJsonObject(), "mergedFamilyId"));
            if (head == null || merged == null || !isAssignedTo(head, user) || !isAssignedTo(merged, user)) {
                all = false;
                continue;
            }
            for (JsonElement member : merged.getAsJsonArray("members")) {
                member.getAsJsonObject().addProperty("familyId", str(head, "familyId"));
                member.getAsJsonObject().addProperty("familyHeadFlag", false);
                head.getAsJsonArray("members").add(member);
            }
            merged.add("members", new JsonArray());
            merged.addProperty("state", ARCHIVED);
            head.addProperty("lastModifiedOn", System.currentTimeMillis());
            merged.addProperty("lastModifiedOn", System.currentTimeMillis());
        }
        return new JsonPrimitive(all);
    }

    /**
     * Each record names the member by uniqueHealthId (memberId) in the user's family familyId.
     */
    private JsonElement aadharUpdates(JsonObject user, JsonArray updates) {
        boolean all = true;
        for (JsonElement update : updates) {
            JsonObject object = update.getAsJsonObject();
            JsonObject family = family(str(object, "familyId"));
            JsonObject member = family == null || !isAssignedTo(family, user) ? null : memberIn(family, "uniqueHealthId", str(object, "memberId"));
            if (member == null) {
                all = false;
                continue;
            }
            // A number left empty keeps the member's own, as on the phone.
            if (str(object, "aadharNumber") != null && !str(object, "aadharNumber").isEmpty()) {
                member.add("aadharNumber", object.get("aadharNumber"));
                member.addProperty("aadharUpdated", true);
            }
            if (str(object, "mobileNumber") != null && !str(object, "mobileNumber").isEmpty()) {
                member.add("mobileNumber", object.get("mobileNumber"));
            }
            family.addProperty("lastModifiedOn", System.currentTimeMillis());
        }
        return new JsonPrimitive(all);
    }

    private static JsonObject memberIn(JsonObject family, String field, String value) {
        for (JsonElement member : family.getAsJsonArray("members")) {
            if (value != null && value.equals(str(member.getAsJsonObject(), field))) {
                return member.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A member reported out (OUT) or in (IN) makes an MI or MO notification for the FHW of the
     * other location, carrying the member as JSON; its confirmation moves the member into the
     * chosen family (MI) or archives it in the family it left (MO), and closes the notification.
     */
    private JsonElement migrationDetails(JsonObject user, JsonObject details) {
        String username = str(user, "username");
        JsonArray reported = details.has("migrationBeans") && details.get("migrationBeans").isJsonArray() ? details.getAsJsonArray("migrationBeans") : new JsonArray();
        for (JsonElement element : reported) {
            JsonObject migration = element.getAsJsonObject().deepCopy();
            long migrationId = nextId++;
            migration.addProperty("migrationId", migrationId);
            migration.addProperty("reportedByUser", username);
            migrations.add(migration);
            boolean out = "OUT".equalsIgnoreCase(str(migration, "type"));
            JsonElement otherLocation = migration.get(out ? "locationMigratedTo" : "locationMigratedFrom");
            JsonObject otherFhw = fhwOf(otherLocation);
            if (!out) {
                JsonObject family = family(str(migration, "familyId"));
                if (family != null && migration.has("memberDetails")) {
                    JsonObject member = JsonParser.parseString(str(migration, "memberDetails")).getAsJsonObject();
                    member.addProperty("familyId", str(family, "familyId"));
                    family.getAsJsonArray("members").add(member);
                    family.addProperty("lastModifiedOn", System.currentTimeMillis());
                }
            }
            if (otherFhw != null) {
                JsonObject notification = new JsonObject();
                notification.addProperty("id", nextId++);
                notification.addProperty("username", str(otherFhw, "username"));
                notification.addProperty("task", out ? "MI" : "MO");
                notification.add("memberId", migration.get("memberId"));
                notification.add("familyId", migration.get("familyId"));
                notification.add("locationId", otherLocation);
                notification.add("otherDetails", migration.get("memberDetails"));
                notification.addProperty("migrationId", migrationId);
                notification.addProperty("beneficiaryName", memberName(migration));
                notification.addProperty("expectedDueDate", today());
                notification.addProperty("overDueDate", today() + 7 * DAY);
                notifications.add(notification);
            }
        }
        JsonArray confirmed = details.has("migrationConfirmationBeans") && details.get("migrationConfirmationBeans").isJsonArray()
                ? details.getAsJsonArray("migrationConfirmationBeans") : new JsonArray();
        for (JsonElement element : confirmed) {
            JsonObject confirmation = element.getAsJsonObject();
            // A member who migrated in is the one the notification names.
            String memberId = str(confirmation, "memberId");
            for (JsonElement notification : userNotifications(username)) {
                if (confirmation.has("notificationId") && notification.getAsJsonObject().get("id").getAsLong() == confirmation.get("notificationId").getAsLong()) {
                    notifications.remove(notification);
                    memberId = memberId != null ? memberId : str(notification.getAsJsonObject(), "memberId");
                }
            }
            JsonObject from = null;
            JsonObject member = null;
            for (JsonElement family : families) {
                JsonObject found = memberIn(family.getAsJsonObject(), "id", memberId);
                if (found != null) {
                    from = family.getAsJsonObject();
                    member = found;
                }
            }
            if ("MI".equalsIgnoreCase(str(confirmation, "migrationType"))) {
                JsonObject to = family(str(confirmation, "familyId"));
                if (to != null && member != null && from != to) {
                    from.getAsJsonArray("members").remove(member);
                    from.addProperty("lastModifiedOn", System.currentTimeMillis());
                    member.addProperty("familyId", str(to, "familyId"));
                    member.addProperty("familyHeadFlag", false);
                    to.getAsJsonArray("members").add(member);
                    to.addProperty("lastModifiedOn", System.currentTimeMillis());
                }
            } else if (member != null) {
                member.addProperty("state", MEMBER_ARCHIVED);
                from.addProperty("lastModifiedOn", System.currentTimeMillis());
            }
        }
        return new JsonPrimitive(true);
    }

    private JsonObject fhwOf(JsonElement locationId) {
        if (locationId == null || locationId.isJsonNull() || !hasLocation(locationId.getAsInt())) {
            return null;
        }
        for (JsonElement user : users) {
            if ("FHW".equals(str(user.getAsJsonObject(), "role")) && inVillages(user.getAsJsonObject(), locationId)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static String memberName(JsonObject migration) {
        if (!migration.has("memberDetails") || migration.get("memberDetails").isJsonNull()) {
            return null;
        }
        JsonObject member = JsonParser.parseString(str(migration, "memberDetails")).getAsJsonObject();
        return (String.valueOf(str(member, "firstName")) + " " + String.valueOf(str(member, "lastName"))).replace("null", "").trim();
    }

    /**
     * Work status per village of the FHW, counted from the families; the expected values come from
     * userdata.json "expectedValues".
     */
    private JsonArray serviceDetails(JsonObject user) {
        JsonArray reply = new JsonArray();
        JsonObject expected = userData(str(user, "username")).has("expectedValues") ? userData(str(user, "username")).getAsJsonObject("expectedValues") : new JsonObject();
        long now = System.currentTimeMillis();
        for (JsonElement village : user.getAsJsonArray("villages")) {
            int families = 0, members = 0, verified = 0, verifiedLast3Days = 0, archived = 0, added = 0, imported = 0, aadhar = 0, mobile = 0;
            int couples = 0, pregnant = 0, under5 = 0, seasonalMigrants = 0;
            for (JsonElement element : this.families) {
                JsonObject family = element.getAsJsonObject();
                if (family.get("locationId") == null || villageOf(family.get("locationId")) != village.getAsInt()) {
                    continue;
                }
                String state = String.valueOf(str(family, "state"));
                families++;
                verified += state.endsWith(".verified") ? 1 : 0;
                verifiedLast3Days += state.endsWith(".verified") && family.get("lastModifiedOn").getAsLong() > now - 3 * DAY ? 1 : 0;
                archived += state.contains("archived") ? 1 : 0;
                added += state.endsWith(".new") ? 1 : 0;
                imported += bool(family, "importedFromEMamta") ? 1 : 0;
                seasonalMigrants += bool(family, "seasonalMigrantFlag") ? 1 : 0;
                for (JsonElement memberElement : family.getAsJsonArray("members")) {
                    JsonObject member = memberElement.getAsJsonObject();
                    members++;
                    aadhar += str(member, "aadharNumber") != null ? 1 : 0;
                    mobile += str(member, "mobileNumber") != null ? 1 : 0;
                    couples += "F".equals(str(member, "gender")) && "MARRIED".equalsIgnoreCase(str(member, "maritalStatus")) ? 1 : 0;
                    pregnant += bool(member, "isPregnantFlag") ? 1 : 0;
                    under5 += member.has("dob") && member.get("dob").getAsLong() > now - 5 * 365 * DAY ? 1 : 0;
                }
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("villageId", village.getAsInt());
            detail.addProperty("familiesImportedFromEMamta", imported);
            detail.addProperty("familiesVerifiedTillNow", verified);
            detail.addProperty("familiesVerifiedLast3Days", verifiedLast3Days);
            detail.addProperty("familiesArchivedTillNow", archived);
            detail.addProperty("newFamiliesAddedTillNow", added);
            detail.addProperty("totalFamiliesInIMTTillNow", families);
            detail.addProperty("totalMembersInIMTTillNow", members);
            detail.addProperty("numberOfTrueValidationsByGvkEmri", 0);
            detail.addProperty("numberOfMembersWithAadharNumberEntered", aadhar);
            detail.addProperty("numberOfMembersWithMobileNumberEntered", mobile);
            detail.addProperty("totalEligibleCouplesInTeCHO", couples);
            detail.addProperty("totalPregnantWomenInTeCHO", pregnant);
            detail.addProperty("under5ChildrenTillNow", under5);
            detail.addProperty("totalNumberOfSeasonalMigrantFamilies", seasonalMigrants);
            for (Map.Entry<String, JsonElement> value : expected.entrySet()) {
                detail.add(value.getKey(), value.getValue());
            }
            reply.add(detail);
        }
        return reply;
    }

    // ------------------------------------------------------------------ helpers

    private JsonElement load(String name) {
        try {
            String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
            return resolveDays(JsonParser.parseString(text));
        } catch (IOException e) {
            throw new IllegalStateException("Stand-in seed file missing: " + new File(dataDir, name), e);
        }
    }

    private static JsonElement resolveDays(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(resolveDays(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDays(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher matcher = RELATIVE_DAY.matcher(element.getAsString());
            if (matcher.matches()) {
                return new JsonPrimitive(today() + (matcher.group(1) == null ? 0 : Integer.parseInt(matcher.group(1))) * DAY);
            }
        }
        return element;
    }

    private static long today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static void addChild(Map<Integer, Set<Integer>> children, int parent, int child) {
        if (!children.containsKey(parent)) {
            children.put(parent, new LinkedHashSet<Integer>());
        }
        children.get(parent).add(child);
    }

    private static void copy(JsonObject from, String fromField, JsonObject to, String toField) {
        if (from.has(fromField)) {
            to.add(toField, from.get(fromField));
        }
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) {
            return true;
        }
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static boolean bool(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
