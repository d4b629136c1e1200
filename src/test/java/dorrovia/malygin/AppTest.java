/*
 * Integration tests that start the whole Spring Boot application on a random port and drive it
 * through TestRestTemplate. Each test gets a password-grant token for user admin, using the client
 * id and secret from configuration. The helpers build on one another: token posts the form, signIn
 * extracts the access token, call adds the bearer header, and get also asserts 200. All tests
 * share one application context and database, so rows written by one test can be seen by the
 * others. For that reason, fixed row counts are asserted only for headerboxes and postatus.
 */
package dorrovia.malygin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * Calls the running app over HTTP as a client does: a token from /oauth/token, then /malygin/...
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class AppTest {

    /**
     * Spring Boot sets this up with the random port's base URL, so the paths below are relative.
     */
    @Autowired
    private TestRestTemplate rest;
    /**
     * Client credentials from application properties, sent as HTTP Basic auth on every token
     * request.
     */
    @Value("${client.id}")
    private String clientId;
    @Value("${client.secret}")
    private String clientSecret;

    /**
     * Posts grant_type, a fixed username admin and one extra field. For example,
     * token("refresh_token", "refresh_token", old) sends grant_type=refresh_token, username=admin
     * and refresh_token=old. The status is not checked here, so tests can assert error responses.
     */
    private ResponseEntity<Map> token(String grant, String key, String value) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("grant_type", grant);
        form.add("username", "admin");
        form.add(key, value);
        return rest.withBasicAuth(clientId, clientSecret).postForEntity("/oauth/token", form, Map.class);
    }

    /**
     * Signs in as admin with password admin and keeps only the access token, dropping the refresh
     * token.
     */
    private String signIn() {
        return (String) token("password", "password", "admin").getBody().get("access_token");
    }

    /**
     * Prefixes path with /malygin/ and sends the token as a Bearer Authorization header. With the
     * raw List or Map types, JSON arrays arrive as lists of maps.
     */
    private <T> ResponseEntity<T> call(HttpMethod method, String path, String token, Object body, Class<T> type) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("Authorization", "Bearer " + token);
        return rest.exchange("/malygin/" + path, method, new HttpEntity<>(body, headers), type);
    }

    /**
     * Fails the test unless the status is 200, then returns the JSON array as rows of field maps.
     */
    private List<Map<String, Object>> get(String path, String token) {
        ResponseEntity<List> response = call(HttpMethod.GET, path, token, null, List.class);
        assertEquals(HttpStatus.OK, response.getStatusCode());
        return response.getBody();
    }

    @Test
    public void signInGivesTokensOnlyForTheRightPassword() {
        ResponseEntity<Map> ok = token("password", "password", "admin");
        assertEquals(HttpStatus.OK, ok.getStatusCode());
        assertTrue(ok.getBody().containsKey("access_token") && ok.getBody().containsKey("refresh_token"));

        // A wrong password is refused with 400 and the OAuth2 error code invalid_grant, not with
        // 401.
        ResponseEntity<Map> wrong = token("password", "password", "wrong");
        assertEquals(HttpStatus.BAD_REQUEST, wrong.getStatusCode());
        assertEquals("invalid_grant", wrong.getBody().get("error"));
    }

    @Test
    public void refreshRotatesTheRefreshToken() {
        // The order matters. The new access token must work first, and only then is the old
        // refresh token replayed, which must now be refused because it was used.
        String old = (String) token("password", "password", "admin").getBody().get("refresh_token");
        ResponseEntity<Map> refreshed = token("refresh_token", "refresh_token", old);
        assertEquals(HttpStatus.OK, refreshed.getStatusCode());
        assertNotEquals(old, refreshed.getBody().get("refresh_token"));
        assertEquals(HttpStatus.OK, call(HttpMethod.GET, "validate", (String) refreshed.getBody().get("access_token"), null, String.class).getStatusCode());
        assertEquals(HttpStatus.BAD_REQUEST, token("refresh_token", "refresh_token", old).getStatusCode());
    }

    @Test
    public void validateNeedsAnIssuedToken() {
        assertEquals(HttpStatus.OK, call(HttpMethod.GET, "validate", signIn(), null, String.class).getStatusCode());
        // Sent without any Authorization header, since it bypasses call.
        assertEquals(HttpStatus.UNAUTHORIZED, rest.getForEntity("/malygin/validate", String.class).getStatusCode());
        // A token the server never issued is rejected with 401 as well.
        assertEquals(HttpStatus.UNAUTHORIZED, call(HttpMethod.GET, "validate", "bad", null, String.class).getStatusCode());
    }

    @Test
    public void readsReturnTheTables() {
        String token = signIn();
        // Exact counts: 3 header boxes and 7 status rows, which no test adds to or removes.
        assertEquals(3, get("headerboxes", token).size());
        assertEquals(7, get("postatus", token).size());
        // These tables only need to answer 200, because their sizes change with other tests'
        // writes.
        for (String path : new String[] {"maingraphdatasource", "oldtasks", "tasks", "mainsettings", "advancessettings"}) {
            get(path, token);
        }
    }

    @Test
    public void settingsUpdatesAddAndChangeRows() {
        String token = signIn();
        // Each pair is the update path followed by the read path of the same table.
        for (String[] pair : new String[][] {{"updatemainssettings", "mainsettings"}, {"updateadvancessettings", "advancessettings"}}) {
            String update = pair[0];
            String table = pair[1];
            // A row without an id is inserted. The response is the whole table, with the new row
            // last.
            List<Map<String, Object>> added = call(HttpMethod.POST, update, token,
                    Collections.singletonList(Collections.singletonMap("name", "a")), List.class).getBody();
            Map<String, Object> row = added.get(added.size() - 1);
            assertEquals("a", row.get("name"));
            // Reposting the returned row, now carrying its generated id, must update in place. For
            // example, 4 rows after the insert stay 4 after the change.
            row.put("value", "changed");
            List<Map<String, Object>> changed = call(HttpMethod.POST, update, token, Collections.singletonList(row), List.class).getBody();
            assertEquals(added.size(), changed.size());
            assertTrue(changed.contains(row));
            // List.equals is ordered, so the read endpoint must also return the rows in the same
            // order.
            assertEquals(changed, get(table, token));
        }
    }

    @Test
    public void tasksAreAddedAndRemoved() {
        String token = signIn();
        // addnewtask takes a single object, not a list, and returns every task with the new one
        // last.
        List<Map<String, Object>> tasks = call(HttpMethod.POST, "addnewtask", token, Collections.singletonMap("name", "t"), List.class).getBody();
        Map<String, Object> task = tasks.get(tasks.size() - 1);
        assertEquals("t", task.get("name"));
        // The id from JSON goes into the path, for example removetask/12, and the reply lists the
        // remaining tasks.
        List<Map<String, Object>> rest = call(HttpMethod.POST, "removetask/" + task.get("id"), token, null, List.class).getBody();
        assertEquals(tasks.size() - 1, rest.size());
        assertFalse(rest.contains(task));
        // Removing the same id a second time must give any non-200 status. The response is read as
        // a String so that an error body still parses.
        assertNotEquals(HttpStatus.OK, call(HttpMethod.POST, "removetask/" + task.get("id"), token, null, String.class).getStatusCode());
    }

    @Test
    public void graphIdPicksItsChannelAndOthersFallBackToEight() {
        String token = signIn();
        // Ids 1 to 7 must return only their own channel, while 8, 0 and 9 must return channel 8.
        // For example, getGraph/9 yields rows whose channel is 8.
        for (long id : new long[] {1, 2, 3, 4, 5, 6, 7, 8, 0, 9}) {
            List<Map<String, Object>> points = get("getGraph/" + id, token);
            // Requiring at least one point keeps the per-point check below from passing on an
            // empty list.
            assertFalse(points.isEmpty());
            for (Map<String, Object> point : points) {
                // Jackson reads the JSON channel number as an Integer, so the expected int is
                // boxed to compare equal.
                assertEquals(id >= 1 && id <= 7 ? (int) id : 8, point.get("channel"));
            }
        }
    }

    @Test
    public void emulatorMovesCountersAndStatuses() throws InterruptedException {
        String token = signIn();
        // At most 30 rounds, so about 30 s of sleeping plus request time before the test fails.
        for (int waited = 0; waited < 30; waited++) {
            boolean counted = get("headerboxes", token).stream().noneMatch(box -> "0".equals(box.get("value")));
            boolean online = get("postatus", token).stream().anyMatch(status -> "online".equals(status.get("name")));
            if (counted && online) {
                return;
            }
            Thread.sleep(1000);
        }
        throw new AssertionError("the emulator changed no counter or status in 30 s");
    }
}
