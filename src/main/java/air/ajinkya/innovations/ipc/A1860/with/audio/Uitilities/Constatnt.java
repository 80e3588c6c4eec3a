/*
 * Holds the database file name and version number as mutable static fields.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio.Uitilities;

public class Constatnt {
    public static int dbVersion = 1;
    public static String dbName = "ipc_english.db";

}
