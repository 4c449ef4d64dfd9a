package app.json;

import app.source.JsonSource;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one JSON object from a given source into a ParsedJson; malformed input surfaces as
 * JSONException.
 */
public interface JsonMapper {
    ParsedJson parse(JsonSource jsonSource, JSONObject json) throws JSONException;
}
