/*
 * Holds one command record as a Serializable bean: each getter and setter stores or returns its
 * field unchanged, with no validation or derived state. Until they are set, int fields read 0, the
 * boolean reads false and strings read null.
 */
package com.raldezo.qyxpblocks.model;

import java.io.Serializable;

public class CommandModel implements Serializable {

    private int position;
    private String xmlData;
    private String id;
    private String commandTitle;
    private String appcommandId;
    private boolean isSubmit;
    /**
     * commandType and command_type are separate fields with their own accessors; setting one
     * leaves the other as it was.
     */
    private int commandType;
    private int command_type;
    private int is_official;


    public int getCommandType() {
        return commandType;
    }

    public void setCommandType(int commandType) {
        this.commandType = commandType;
    }

    public int getIs_official() {
        return is_official;
    }

    public void setIs_official(int is_official) {
        this.is_official = is_official;
    }

    public int getCommand_type() {
        return command_type;
    }

    public void setCommand_type(int command_type) {
        this.command_type = command_type;
    }

    /**
     * Because the getter is named isSubmit and the setter setSubmit, the bean property is named
     * submit.
     */
    public boolean isSubmit() {
        return isSubmit;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public String getAppcommandId() {
        return appcommandId;
    }

    public void setAppcommandId(String appcommandId) {
        this.appcommandId = appcommandId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getXmlData() {
        return xmlData;
    }

    public void setXmlData(String xmlData) {
        this.xmlData = xmlData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommandTitle() {
        return commandTitle;
    }

    public void setCommandTitle(String commandTitle) {
        this.commandTitle = commandTitle;
    }
}
