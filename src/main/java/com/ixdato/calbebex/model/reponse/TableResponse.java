/*
 * Maps a table-sync reply with Gson: a Data object from the firstsync package, a Boolean flag,
 * Table entries under "tables" and NTable entries under "n_tables". Both lists start empty because
 * the object is built through its no-argument constructor, so a missing key gives an empty list
 * rather than null. An explicit JSON null still replaces a list with null.
 */
package com.ixdato.calbebex.model.reponse;

import com.google.gson.annotations.SerializedName;

import com.ixdato.calbebex.model.firstsync.Data;
import com.ixdato.calbebex.model.firstsync.Table;

import java.util.ArrayList;
import java.util.List;

public class TableResponse {

    @SerializedName("data")
    private Data data;

    /**
     * Boxed Boolean, so it is null when the reply leaves out "flag"; unboxing it directly would
     * throw.
     */
    @SerializedName("flag")
    private Boolean flag;

    @SerializedName("tables")
    private ArrayList<Table> tables = new ArrayList<>();

    @SerializedName("n_tables")
    private ArrayList<NTable> nTables = new ArrayList<>();

    public Data getData ()
    {
        return data;
    }

    public Boolean getFlag ()
    {
        return flag;
    }

    public List<NTable> getNTables(){ return nTables;}

    public ArrayList<Table> getTables()
    {
        return tables;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public void setFlag (Boolean flag)
    {
        this.flag = flag;
    }

    public void setNTables(ArrayList<NTable> nTables){
        this.nTables = nTables;
    }

    public void setTables(ArrayList<Table> tables)
    {
        this.tables = tables;
    }





    /**
     * One "n_tables" entry: a name with its last_id and utp values, kept as an Integer and a
     * String without any parsing.
     */
    public class NTable {

        @SerializedName("last_id")
        private Integer lastId;

        @SerializedName("name")
        private String name;

        @SerializedName("utp")
        private String utp;

        public Integer getLastId() {
            return lastId;
        }

        public String getName() {
            return name;
        }

        public String getUtp() {
            return utp;
        }

        public void setLastId(Integer lastId) {
            this.lastId = lastId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUtp(String utp) {
            this.utp = utp;
        }
    }






}
