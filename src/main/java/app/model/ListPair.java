package app.model;

import java.util.List;

/**
 * Two lists kept side by side: items holds the values offered (the scene colours of
 * SceneRepository, six-digit RGB hex strings) and ids their identifiers, where there are any.
 */
public final class ListPair {
    public List<String> ids;
    public List<String> items;
}
