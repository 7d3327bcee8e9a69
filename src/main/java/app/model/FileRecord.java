package app.model;

/**
 * One entry of a server list as ChooseOneListener fills it (a scene log entry: name the log id,
 * size the execute time, hash the scene name, type 1 or 0 for success, path the scene id).
 */
public class FileRecord {
    public String name;
    public long size;
    public String hash;
    public int type;
    public String path;
}
