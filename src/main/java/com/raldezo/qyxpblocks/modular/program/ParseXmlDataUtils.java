/*
 * Converts a block-program XML document into a tree of NormalBlueDataModel entries and evaluates
 * some block inputs to strings along the way. handlerXml parses the text and hands each top-level
 * "block" child to startHandStart, which keeps recognised event types. The event's script is
 * walked through getBlockNodeInNextNode and handingBlock: container blocks go to dedicated methods
 * that recurse through handingStatementNode, and other blocks go to handingBlockByType. Some
 * inputs are evaluated at once by handingValueNode and getNumberFromBlock, which read live
 * BleSendUtil sensor fields and the dataList variables. Others are stored as raw Elements in value
 * or block so they can be evaluated later. playList, dataList and isInextension are per-instance
 * state shared across these calls.
 */
package com.raldezo.qyxpblocks.modular.program;

import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.base.LogUtil;
import com.raldezo.qyxpblocks.blueutils.BleSendUtil;
import com.raldezo.qyxpblocks.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseXmlDataUtils {
    /**
     * Top-level result of handlerXml, with one entry per kept event script. handlerXml clears it
     * and then returns this same list object, so the returned list is emptied and refilled by the
     * next handlerXml call on this instance.
     */
    private List<NormalBlueDataModel> playList = new ArrayList<>();
    /**
     * User variables, looked up by name through containsInList. A "variables" element resets it
     * with every value at 0, and data_variable appends any name it cannot find. It is public, so
     * outside code can read or update variable values between parses.
     */
    public List<DataVariableModel> dataList = new ArrayList<>();
    /**
     * Set only while soundMusicalInstruments parses its statement. handingBlockByType emits an
     * extension_music_play_note model only when this is true, so that block type produces nothing
     * anywhere else.
     */
    private boolean isInextension = false;

    /**
     * 数据解析
     */
    public List<NormalBlueDataModel> handlerXml(String xml) {
        // Both lists are cleared before parsing, so results from an earlier call never mix with
        // this one. If parsing fails partway, the caller still gets whatever entries were added
        // before the exception.
        playList.clear();
        dataList.clear();
        Element ele;
        Document doc = null;
        try {
            // Each call builds a new factory and builder, so the instance holds no parser state
            // between calls.
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            // 禁止DOCTYPE，防止外部实体注入；不支持该特性的解析器忽略
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The string is turned into bytes and parsed as a stream. A null xml throws here, and
            // the catch below then returns an empty playList.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(
                    xml.getBytes());
            doc = builder.parse(inputStream);
            doc.normalize();// 归一化
            ele = doc.getDocumentElement();
            // Only direct children of the root element are examined. Blocks nested deeper are
            // reached only through the event handlers' recursion, never from this loop.
            NodeList nodes = ele.getChildNodes();

            // Children are handled in document order. Parsing an event can call handingValueNode,
            // and through data_variable that can add names to dataList. A "variables" element that
            // comes later then clears those names, because getDataListInStart starts by clearing
            // the list.
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i).getNodeName().equals("block")) {
                    startHandStart((Element) nodes.item(i));

                }

                if (nodes.item(i).getNodeName().equals("variables")) {
                    getDataListInStart((Element) nodes.item(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return playList;
    }

    /**
     * 获取所有用户定义变量，初始值为0
     */
    private void getDataListInStart(Element variables) {
        // Clearing here means that if several "variables" elements exist, only the last one's
        // names survive.
        dataList.clear();
        NodeList childNodes = variables.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            if (childNodes.item(i).getNodeName().equals("variable")) {
                // The variable name is the text of the element's first child, and every value
                // starts at 0.0f. A "variable" with no child throws, and handlerXml's catch stops
                // the parse.
                DataVariableModel model = new DataVariableModel(childNodes.item(i).getFirstChild().getNodeValue(), 0.0f);
                dataList.add(model);
            }
        }
    }

    /**
     * Builds one model per event block. action is the event type, selected_id is the block id, and
     * list holds the flattened script reached through the block's "next" child. The switch decides
     * which extra fields (parameter1, parameter2, value) are taken from the event's own inputs. It
     * also decides whether the model is appended to playList at all. Event types not listed in the
     * switch are dropped together with their scripts.
     */
    private void startHandStart(Element eventBlock) {
        NormalBlueDataModel model = new NormalBlueDataModel();
        model.list = new ArrayList<>();
        NodeList childNodes = eventBlock.getChildNodes();
        model.action = eventBlock.getAttribute("type");
        model.selected_id = eventBlock.getAttribute("id");

        switch (eventBlock.getAttribute("type")) {
            case "event_whenflagclicked": //当绿旗被点击时
            case "event_class_all": //全体广播
            case "event_when_music": //音乐响应事件
            case "event_whenthisspriteclicked": //当角色被点击时
                // For these four types, the append happens inside the loop, once for each "next"
                // child. An event with nothing attached therefore never reaches playList, while a
                // normal event with one "next" is added exactly once.
                for (int i = 0; i < childNodes.getLength(); i++) {
                    if (childNodes.item(i).getNodeName().equals("next")) {
                        Element elementBlock = (Element) childNodes.item(i);
                        getBlockNodeInNextNode(model.list, elementBlock);
                        playList.add(model);
                    }
                }
                break;
            case "event_sensor_monitoring": //行走传感器监控
            case "event_whenbackdropswitchesto": //单超声波传感器
            case "event_when_perform_gear":
                // These types are always appended, even with no script. parameter1 takes the text
                // of the last "field" child, and a field with no text child throws, ending the
                // whole parse.
                for (int i = 0; i < childNodes.getLength(); i++) {
                    if (childNodes.item(i).getNodeName().equals("next")) {
                        Element elementBlock = (Element) childNodes.item(i);
                        getBlockNodeInNextNode(model.list, elementBlock);
                    }
                    if (childNodes.item(i).getNodeName().equals("field")) {
                        model.parameter1 = childNodes.item(i).getFirstChild().getNodeValue();
                    }
                }
                playList.add(model);
                break;
            case "event_whenbackdropswitchesto2": //七彩舵机
                for (int i = 0; i < childNodes.getLength(); i++) {
                    if (childNodes.item(i).getNodeName().equals("next")) {
                        Element elementBlock = (Element) childNodes.item(i);
                        getBlockNodeInNextNode(model.list, elementBlock);
                    }
                    if (childNodes.item(i).getNodeName().equals("field")) {
                        Element element = (Element) childNodes.item(i);
                        // Only the field named TERMINAL_COM_MENU is used, so other fields on this
                        // event cannot overwrite parameter1.
                        if (element.getAttribute("name").equals("TERMINAL_COM_MENU")) {
                            model.parameter1 = element.getFirstChild().getNodeValue();
                        }
                    }
                }
                playList.add(model);
                break;
            case "event_whengreaterthan": //数字传感器
            case "event_whengreaterthan2": //计时器
                for (int i = 0; i < childNodes.getLength(); i++) {
                    if (childNodes.item(i).getNodeName().equals("next")) {
                        Element elementBlock = (Element) childNodes.item(i);
                        getBlockNodeInNextNode(model.list, elementBlock);
                    }
                    if (childNodes.item(i).getNodeName().equals("value")) {
                        // The value input is kept as an unevaluated Element, so its expression can
                        // be computed when the event is checked rather than now. parameter1 holds
                        // the last field's text, which is a selector rather than a number.
                        model.value = (Element) childNodes.item(i);
                    }

                    if (childNodes.item(i).getNodeName().equals("field")) {
                        model.parameter1 = childNodes.item(i).getFirstChild().getNodeValue();
                    }
                }
                playList.add(model);
                break;
            case "event_whenbroadcastreceived": //当接收到广播
            case "event_touch": // 接触传感器
            case "event_gear": // 档位变动
            case "event_ultrasonic": // 超声波传感器
                for (int i = 0; i < childNodes.getLength(); i++) {
                    if (childNodes.item(i).getNodeName().equals("next")) {
                        Element elementBlock = (Element) childNodes.item(i);
                        getBlockNodeInNextNode(model.list, elementBlock);
                    }
                    if (childNodes.item(i).getNodeName().equals("value")) {
                        Element elementValue = (Element) childNodes.item(i);
                        // Here the input is evaluated at parse time. If it contains a sensor or
                        // variable block, parameter1 freezes whatever reading that block gave
                        // during handlerXml.
                        model.parameter1 = handingValueNode(elementValue);
                    }
                }

                playList.add(model);
                break;
            case "event_infrared_monitoring": // 红外传感器
                for (int i = 0; i < childNodes.getLength(); i++) {
                    if (childNodes.item(i).getNodeName().equals("value")) {
                        Element elementValue = (Element) childNodes.item(i);
                        // The first "value" child fills parameter1 and later ones fill parameter2.
                        // For example, inputs evaluating to "3" then "7" give parameter1 "3" and
                        // parameter2 "7". If the first evaluates to a blank string, the second
                        // also goes into parameter1.
                        if (StringUtils.isBlank(model.parameter1)) {
                            model.parameter1 = handingValueNode(elementValue);
                        } else {
                            model.parameter2 = handingValueNode(elementValue);
                        }


                    }
                    if (childNodes.item(i).getNodeName().equals("next")) {
                        Element elementBlock = (Element) childNodes.item(i);
                        getBlockNodeInNextNode(model.list, elementBlock);
                    }
                }
                playList.add(model);
                break;
            // Unrecognised event types fall through here without adding anything to playList.
            default:
                break;

        }
    }

    // 当执行到下一块时
    private void getBlockNodeInNextNode(List<NormalBlueDataModel> list, Element elementBlock) {

        // A "next" element wraps the following block. Each block child is handed to handingBlock,
        // which appends into the caller's list, so a whole chain ends up flat and in order.
        NodeList nodes = elementBlock.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"block"节点
            if (nodes.item(i).getNodeName().equals("block")) {
                Element block = (Element) nodes.item(i);
                handingBlock(list, block);
            }
        }
    }

    // 块的解析
    private void handingBlock(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        // Container and grouping types get their own handlers, which build a model holding nested
        // lists. Everything else goes to handingBlockByType, which appends zero or one model for
        // the block.
        switch (elementBlockInNext.getAttribute("type")) {
            case "control_wait_until"://等待条件成立
                handingWaitUntil(list, elementBlockInNext);
                break;
            case "control_if":
                handingControlIf(list, elementBlockInNext);
                break;
            case "control_if_else":
                handingControlIfElse(list, elementBlockInNext);
                break;
            case "control_repeat_until":
                handingControlRepeatUntil(list, elementBlockInNext);
                break;
            case "control_forever":
                foreverRepeat(list, elementBlockInNext);
                break;
            case "control_repeat":
                handingBlockRepeat(list, elementBlockInNext);
                break;
            case "control_group_task":
                handingControlGroupTask(list, elementBlockInNext);
                break;
            // motion_motor_rotate and control_synchronization produce the same model shape.
            // synchronization labels both as action "motion_motor_rotate".
            case "motion_motor_rotate":
            case "control_synchronization": // 同步
                synchronization(list, elementBlockInNext);
                break;
            case "motion_repeat":
                motionRepeat(list, elementBlockInNext);
                break;
            case "motion_all_motor_rotate":
                motionAllMotorRotate(list, elementBlockInNext);
                break;
            case "motor_group_task"://三电机组
                motorGroupTask(list, elementBlockInNext);
                break;
            case "lamp_group_task"://口袋电机组
                lampGroupTask(list, elementBlockInNext);
                break;
            case "lamp_group"://口袋电机组旋转
                lampGroup(list, elementBlockInNext);
                break;
            case "sound_musical_instruments":
                soundMusicalInstruments(list, elementBlockInNext);
                break;
            case "sound_status":
                sound_status(list, elementBlockInNext);
                break;
            case "motion_abcd_rotate"://AB 或CD 马达旋转角度
            case "motion_ab_big_rotate"://WEDO AB 马达旋转角度
            case "motion_abcd_big_rotate"://WEDO CD 马达旋转角度
                motionAbcdRotate(list, elementBlockInNext);
                break;
            case "motion_steering_synchronize"://舵机同步事件
                motionSteeringSynchronize(list, elementBlockInNext);
                break;
            case "sensing_patrol_how_time_event":
                sensing_patrol_how_time_event(list, elementBlockInNext);
                break;
            default:
                handingBlockByType(list, elementBlockInNext);
                break;
        }

        // After the block itself is handled, its own "next" chain is followed into the same list.
        // That puts a container's model ahead of the blocks after it. The recursion depth grows by
        // one frame for each block in a chain.
        NodeList childNodes = elementBlockInNext.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            if (childNodes.item(i).getNodeName().equals("next")) {
                Element elementBlock = (Element) childNodes.item(i);
                getBlockNodeInNextNode(list, elementBlock);
            }
        }
    }

    /**
     * Builds one child model per "statement", whose list holds only the MOTION_STEERING_ENGINE
     * entries found directly in the parsed body. Anything else in the body is removed, including a
     * nested container whose action differs and the MOTION_STEERING_ENGINE2 variant.
     */
    private void motionSteeringSynchronize(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        NodeList nodes = elementBlockInNext.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                NormalBlueDataModel modelChild = new NormalBlueDataModel();
                modelChild.action = "motion_steering_synchronize";
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                Iterator<NormalBlueDataModel> it = modelChild.list.iterator();
                while (it.hasNext()) {
                    NormalBlueDataModel m = it.next();
                    // Only the top level of the body is filtered. A kept entry's own nested lists
                    // are left as they are.
                    if (!m.action.equals("MOTION_STEERING_ENGINE")) {
                        it.remove();
                    }
                }
                list.add(modelChild);

            }
        }
    }

    // 角度数秒
    private void motionRepeat(List<NormalBlueDataModel> list, Element elementBlockInNext) {

        // The child model is labelled motion_abcd_rotate, not with this block's own type. It keeps
        // only entries whose action is wedo_motor_operators, the name handingBlockByType gives to
        // all the wedo_motor_operators_* and wedo_motorA/B blocks.
        NodeList nodes = elementBlockInNext.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                NormalBlueDataModel modelChild = new NormalBlueDataModel();
                modelChild.action = "motion_abcd_rotate";
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                Iterator<NormalBlueDataModel> it = modelChild.list.iterator();
                while (it.hasNext()) {
                    NormalBlueDataModel m = it.next();
                    if (!m.action.equals("wedo_motor_operators")) {
                        it.remove();
                    }
                }
                list.add(modelChild);

            }


        }
    }

    // 口袋车
    private void lampGroupTask(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        // Each "statement" becomes its own lamp_group_task model with the whole parsed body and no
        // filtering. A statement with no block child gives a model whose list is null.
        NodeList nodes = elementBlockInNext.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                NormalBlueDataModel model = new NormalBlueDataModel();
                model.action = "lamp_group_task";
                model.list = handingStatementNode((Element) nodes.item(i));
                list.add(model);
            }
        }
    }

    private void lampGroup(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        NodeList nodes = elementBlockInNext.getChildNodes();

        // 取第一个"value"节点的数值，限制在0-255
        float second = 0;
        // Only the first "value" child is read; the break stops the search after it. An input that
        // is not a number is printed and leaves second at 0.
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                Element elementValue = (Element) nodes.item(i);
                String str = handingValueNode(elementValue);
                try {
                    second = Float.parseFloat(str);
                    if (second < 0) {
                        second = 0;
                    }

                    // The range is clamped to 0 through 255. For example, "300" gives 255, "-4"
                    // gives 0 and "12.7" stays 12.7 until the int cast below.
                    if (second > 255) {
                        second = 255;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                NormalBlueDataModel model = new NormalBlueDataModel();
                model.action = "lamp_group";
                // The cast truncates toward zero, so 12.7 becomes 12 times. Every statement's
                // model gets the same count.
                model.times = (int) second;
                model.list = handingStatementNode((Element) nodes.item(i));
                list.add(model);
            }
        }
    }

    /**
     * Exactly one model is always appended, even with no statement, in which case list stays null.
     * selected_id is copied from the block so the model points back to it.
     */
    private void sensing_patrol_how_time_event(List<NormalBlueDataModel> list, Element elementBlockInNext) {

        NodeList nodes = elementBlockInNext.getChildNodes();

        NormalBlueDataModel modelChild = new NormalBlueDataModel();
        modelChild.action = "sensing_patrol_how_time_event";
        modelChild.selected_id = elementBlockInNext.getAttribute("id");
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                // The first value input is stored unevaluated, so its expression is computed later
                // with live readings.
                modelChild.value = (Element) nodes.item(i);
                break;
            }
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {

                Element stateE = (Element) nodes.item(i);
                // With several statements, each parse replaces the list, so only the last
                // statement's body is kept.
                modelChild.list = handingStatementNode(stateE);
            }
        }
        list.add(modelChild);

    }

    /**
     * The repeat count comes from the first "value" child and is kept as an Element, not a number,
     * so a count built from variables or sensors is evaluated later. Each statement then becomes a
     * control_repeat model sharing that Element and the block id. A block with no value input
     * gives models whose value is null.
     */
    private void handingBlockRepeat(List<NormalBlueDataModel> list, Element elementBlockInTo) {
        NodeList nodes = elementBlockInTo.getChildNodes();
        Element elementValue = null;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                elementValue = (Element) nodes.item(i);
                break;
            }
        }


        for (int i = 0; i < nodes.getLength(); i++) {

            if (nodes.item(i).getNodeName().equals("statement")) {


                NormalBlueDataModel modelChild = new NormalBlueDataModel();
                modelChild.action = "control_repeat";
                modelChild.selected_id = elementBlockInTo.getAttribute("id");
                modelChild.value = elementValue;
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                list.add(modelChild);

            }
        }
    }


    // 控制-----间隔执行
    private void handingControlGroupTask(List<NormalBlueDataModel> list, Element elementBlockInTo) {
        // parameter1 is the text of the first "field" found anywhere under the first value input,
        // searching descendants, not just direct children. A value with no field, or a field with
        // no text, throws and ends the whole parse.
        NodeList nodes = elementBlockInTo.getChildNodes();

        NormalBlueDataModel modelChild = new NormalBlueDataModel();
        modelChild.action = "control_group_task";
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueE = (Element) nodes.item(i);
                NodeList fieldNode = valueE.getElementsByTagName("field");
                modelChild.parameter1 = fieldNode.item(0).getFirstChild().getNodeValue();
                break;
            }
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {

                Element stateE = (Element) nodes.item(i);
                modelChild.list = handingStatementNode(stateE);
                // The same modelChild object is appended once for each statement, and its list is
                // replaced each time. Nothing is appended when there is no statement.
                list.add(modelChild);
            }
        }

    }

    // 三个电机 task模块 控制
    private void motorGroupTask(List<NormalBlueDataModel> list, Element elementBlockInTo) {
        // Same shape as handingControlGroupTask, but labelled motor_group_task: the first
        // descendant field of the first value input goes to parameter1, and statement bodies go to
        // list.
        NodeList nodes = elementBlockInTo.getChildNodes();

        NormalBlueDataModel modelChild = new NormalBlueDataModel();
        modelChild.action = "motor_group_task";
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueE = (Element) nodes.item(i);
                NodeList fieldNode = valueE.getElementsByTagName("field");
                modelChild.parameter1 = fieldNode.item(0).getFirstChild().getNodeValue();
                break;
            }
        }
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {

                Element stateE = (Element) nodes.item(i);
                modelChild.list = handingStatementNode(stateE);
                list.add(modelChild);
            }
        }
    }

    // 永远的循环
    private void foreverRepeat(List<NormalBlueDataModel> list, Element elementBlockInTo) {
        // One control_forever model per statement, carrying the block id. Repetition is left to
        // whatever runs the model; parsing only records the body once.
        NodeList nodes = elementBlockInTo.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {

                NormalBlueDataModel modelChild = new NormalBlueDataModel();
                modelChild.action = "control_forever";
                modelChild.selected_id = elementBlockInTo.getAttribute("id");
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                list.add(modelChild);
            }
        }
    }

    /**
     * Keeps only port blocks from the body. Which actions count depends on the product id read
     * from AppConfig while filtering. For pid "18" it keeps motion_porta and motion_portb. For any
     * other pid it keeps motion_port_peripheral, the action handingBlockByType gives to
     * motion_port1 through motion_port4.
     */
    private void synchronization(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        NodeList nodes = elementBlockInNext.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                NormalBlueDataModel modelChild = new NormalBlueDataModel();
                modelChild.action = "motion_motor_rotate";
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                Iterator<NormalBlueDataModel> it = modelChild.list.iterator();
                while (it.hasNext()) {
                    NormalBlueDataModel m = it.next();
                    // The pid is read again for every entry, so the filter uses whatever product
                    // is configured at the moment of the parse.
                    switch (AppConfig.productListModel.getPid()) {
                        case "18":
                            if (!m.action.equals("motion_porta") && !m.action.equals("motion_portb")) {
                                it.remove();
                            }
                            break;
                        default:
                            if (!m.action.equals("motion_port_peripheral")) {
                                it.remove();
                            }
                            break;
                    }

                }
                list.add(modelChild);
            }


        }
    }

    /**
     * Unlike motionRepeat, the child model keeps this block's own type as its action. So
     * motion_abcd_rotate, motion_ab_big_rotate and motion_abcd_big_rotate stay distinct while
     * sharing one filter, which keeps only wedo_motor_operators entries.
     */
    private void motionAbcdRotate(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        NodeList nodes = elementBlockInNext.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                NormalBlueDataModel modelChild = new NormalBlueDataModel();

                modelChild.action = elementBlockInNext.getAttribute("type");
                modelChild.selected_id = elementBlockInNext.getAttribute("id");

                modelChild.list = handingStatementNode((Element) nodes.item(i));
                Iterator<NormalBlueDataModel> it = modelChild.list.iterator();
                while (it.hasNext()) {
                    NormalBlueDataModel m = it.next();
                    if (!m.action.equals("wedo_motor_operators")) {
                        it.remove();
                    }
                }
                list.add(modelChild);

            }


        }
    }

    /**
     * Keeps only MOTION_PORTA_A and MOTION_PORTA_B entries. In those, handingBlockByType places
     * the port in parameter1, the speed field in parameter2 and the ANGLE input in block.
     */
    private void motionAllMotorRotate(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        NodeList nodes = elementBlockInNext.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {


                NormalBlueDataModel modelChild = new NormalBlueDataModel();

                modelChild.action = "motion_all_motor_rotate";
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                Iterator<NormalBlueDataModel> it = modelChild.list.iterator();
                while (it.hasNext()) {
                    NormalBlueDataModel m = it.next();
                    if (!m.action.equals("MOTION_PORTA_A") && !m.action.equals("MOTION_PORTA_B")) {
                        it.remove();
                    }
                }


                list.add(modelChild);
            }


        }
    }

    // 说话状态---学习模式
    private void sound_status(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        // Children are scanned in order. Any "value" before the first "statement" is evaluated
        // into parameter1, while values after it are never read, because of the break. The model
        // is appended only when a statement exists.
        NodeList nodes = elementBlockInNext.getChildNodes();
        NormalBlueDataModel modelChild = new NormalBlueDataModel();
        modelChild.action = "sound_status";
        modelChild.selected_id = elementBlockInNext.getAttribute("id");
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                modelChild.list = handingStatementNode((Element) nodes.item(i));
                list.add(modelChild);
                break;
            } else if (nodes.item(i).getNodeName().equals("value")) {
                modelChild.parameter1 = handingValueNode((Element) nodes.item(i));
            }
        }
    }

    // 音符拓展模块
    private void soundMusicalInstruments(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        // Only the first statement is parsed. isInextension is switched on around it so that note
        // blocks inside produce models.
        NodeList nodes = elementBlockInNext.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("statement")) {
                isInextension = true;
                List<NormalBlueDataModel> stateList = handingStatementNode((Element) nodes.item(i));

                Iterator<NormalBlueDataModel> it = stateList.iterator();
                while (it.hasNext()) {
                    NormalBlueDataModel next = it.next();
                    if (!next.action.equals("extension_music_play_note")) {
                        it.remove();
                    }
                }
                // The kept note models are added straight into the parent list instead of being
                // wrapped in a container model. In the flat sequence they therefore play at the
                // point where this block stands.
                list.addAll(stateList);
                isInextension = false;
                break;
            }
        }
    }

    // 块的解析 control_if
    private void handingControlIf(List<NormalBlueDataModel> list, Element elementBlockInTo) {
        // Builds a control_if model whose block field is the condition, kept unevaluated, and
        // whose list is the body.
        NodeList nodes = elementBlockInTo.getChildNodes();
        NormalBlueDataModel modelChild = new NormalBlueDataModel();
        modelChild.action = "control_if";
        modelChild.selected_id = elementBlockInTo.getAttribute("id");
        List<NormalBlueDataModel> bodyList = null;
        Element elementConditions = null;
        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点--判断的条件
            if (nodes.item(i).getNodeName().equals("value")) {
                NodeList valueNode = nodes.item(i).getChildNodes();
                for (int j = 0; j < valueNode.getLength(); j++) {
                    // The last "block" inside the value input becomes the condition. Shadow-only
                    // values never set it.
                    if (valueNode.item(j).getNodeName().equals("block")) {
                        elementConditions = (Element) valueNode.item(j);
                    }
                }
            }


            if (nodes.item(i).getNodeName().equals("statement")) {
                bodyList = handingStatementNode((Element) nodes.item(i));
            }
        }
        // Both a condition and a non-empty body are required. An if with an empty body or an empty
        // condition slot adds nothing, and the chain simply continues after it.
        if (elementConditions != null && bodyList != null) {
            modelChild.block = elementConditions;
            modelChild.list = bodyList;
            list.add(modelChild);
        }


    }

    // 块的解析 control_if_else
    private void handingControlIfElse(List<NormalBlueDataModel> list, Element elementBlockInTo) {
        // The two branches are matched by statement name: SUBSTACK goes to list1 (then) and
        // SUBSTACK2 goes to list2 (else). The condition Element goes to block, unevaluated.
        NormalBlueDataModel modelChild = new NormalBlueDataModel();
        modelChild.action = "control_if_else";
        modelChild.selected_id = elementBlockInTo.getAttribute("id");
        NodeList nodes = elementBlockInTo.getChildNodes();
        List<NormalBlueDataModel> thenList = null;
        List<NormalBlueDataModel> elseList = null;
        Element elementConditions = null;
        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点--判断的条件
            if (nodes.item(i).getNodeName().equals("value")) {
                NodeList valueNode = nodes.item(i).getChildNodes();
                for (int j = 0; j < valueNode.getLength(); j++) {
                    if (valueNode.item(j).getNodeName().equals("block")) {
                        elementConditions = (Element) valueNode.item(j);
                    }
                }
            }

            // 获取"statement"节点---如果 / 否则
            if (nodes.item(i).getNodeName().equals("statement")) {

                Element stateE = (Element) nodes.item(i);
                String name = stateE.getAttribute("name");
                if (name.equals("SUBSTACK")) {
                    thenList = handingStatementNode(stateE);
                }
                if (name.equals("SUBSTACK2")) {
                    elseList = handingStatementNode(stateE);
                }
            }
        }
        // All three parts must be present. An if-else with either branch empty, or no condition
        // block, is left out completely.
        if (elementConditions != null & thenList != null & elseList != null) {
            modelChild.block = elementConditions;
            modelChild.list1 = thenList;
            modelChild.list2 = elseList;
            list.add(modelChild);
        }

    }

    // 块的解析 control_wait_until
    private void handingWaitUntil(List<NormalBlueDataModel> list, Element elementBlockInTo) {

        // The condition is stored as an Element, to be evaluated repeatedly when the model runs.
        // There is no body.
        NormalBlueDataModel model = new NormalBlueDataModel();
        model.action = "control_wait_until";
        model.selected_id = elementBlockInTo.getAttribute("id");
        NodeList nodes = elementBlockInTo.getChildNodes();

        for (int i = 0; i < nodes.getLength(); i++) {

            if (nodes.item(i).getNodeName().equals("value")) {
                NodeList vNode = nodes.item(i).getChildNodes();
                for (int j = 0; j < vNode.getLength(); j++) {

                    if (vNode.item(j).getNodeName().equals("block")) {
                        model.block = (Element) vNode.item(j);
                    }
                }
            }
        }


        // With no condition block in the slot, nothing is appended.
        if (model.block != null) {
            list.add(model);
        }
    }

    // 块的解析 control_repeat_until
    private void handingControlRepeatUntil(List<NormalBlueDataModel> list, Element elementBlockInTo) {

        // The condition Element goes to block and the body to list. The body is the last statement
        // parsed, if there are several.
        NodeList nodes = elementBlockInTo.getChildNodes();
        NormalBlueDataModel model = new NormalBlueDataModel();
        model.action = "control_repeat_until";
        model.selected_id = elementBlockInTo.getAttribute("id");
        for (int i = 0; i < nodes.getLength(); i++) {

            if (nodes.item(i).getNodeName().equals("value")) {
                NodeList vNode = nodes.item(i).getChildNodes();
                for (int j = 0; j < vNode.getLength(); j++) {
                    // block块
                    if (vNode.item(j).getNodeName().equals("block")) {
                        model.block = (Element) vNode.item(j);
                    }
                }
            }

            if (nodes.item(i).getNodeName().equals("statement")) {

                Element stateE = (Element) nodes.item(i);
                model.list = handingStatementNode(stateE);
            }
        }
        // Both parts are required, as with control_if.
        if (model.block != null && model.list != null) {
            list.add(model);
        }
    }

    // "statement"节点
    private List<NormalBlueDataModel> handingStatementNode(Element statementNode) {
        // A new list is made for each "block" child, so with several block children only the last
        // one's chain is returned. Returns null when the statement has no block child. Callers
        // such as handingControlIf treat null as an empty body.
        NodeList nodes = statementNode.getChildNodes();
        List<NormalBlueDataModel> list = null;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("block")) {
                // The block's own "next" chain is followed by handingBlock, so one block child
                // fills the list with the whole body sequence.
                list = new ArrayList<>();
                Element block = (Element) nodes.item(i);
                handingBlock(list, block);
            }
        }
        return list;
    }


    // "value"节点取值：优先计算块，否则取shadow里的数值

    public String handingValueNode(Element valueElement) {
        // Returns the input's current value as a string, or "" when there is nothing to read or
        // anything throws. A "block" child wins over a "shadow". For example, a value holding an
        // operator_add block and a shadow of "5" returns the sum, not "5".
        String str = "";
        try {
            NodeList nodes = valueElement.getChildNodes();
            for (int j = 0; j < nodes.getLength(); j++) {
                // 获取"block"节点---块
                if (nodes.item(j).getNodeName().equals("block")) {
                    Element block = (Element) nodes.item(j);
                    // The block is evaluated at the moment of the call, so sensor and variable
                    // blocks give the readings current at that time. An exception thrown during
                    // evaluation is caught below and "" is returned.
                    return getNumberFromBlock(block);
                }
            }

            for (int j = 0; j < nodes.getLength(); j++) {
                // 获取"shadow"节点---获取数值
                if (nodes.item(j).getNodeName().equals("shadow")) {
                    Element shadow = (Element) nodes.item(j);
                    NodeList nodes2 = shadow.getChildNodes();
                    for (int k = 0; k < nodes2.getLength(); k++) {
                        if (nodes2.item(k).getNodeName().equals("field")) {
                            // Within the shadow, each field with text overwrites str, so the last
                            // such field wins. A field with no text leaves the earlier value.
                            if (nodes2.item(k).getFirstChild() != null) {
                                str = nodes2.item(k).getFirstChild().getNodeValue();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return str;
    }

    /**
     * Compares OPERAND1 and OPERAND2 as floats and returns 1 for greater, else 0. For example, "7"
     * and "3.5" give 1. A missing or unparsable operand is caught and both are set to 0, which
     * yields 0.
     */
    private int operatorGt(Element elementBlock) {

        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";
        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点---比较的两个数
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("OPERAND1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("OPERAND2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }

        float n1, n2;
        try {
            n1 = Float.parseFloat(num1);
            n2 = Float.parseFloat(num2);

        } catch (Exception e) {
            e.printStackTrace();
            n1 = 0;
            n2 = 0;
        }
        if (n1 > n2) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Same operand rules as operatorGt with the opposite comparison. For example, "2" and "10"
     * give 1. An unparsable operand sets both to 0, so the result is 0.
     */
    private int operatorLt(Element elementBlock) {
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";
        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点---比较的两个数
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("OPERAND1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("OPERAND2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }

        float n1, n2;
        try {
            n1 = Float.parseFloat(num1);
            n2 = Float.parseFloat(num2);

        } catch (Exception e) {
            e.printStackTrace();
            n1 = 0;
            n2 = 0;
        }
        if (n1 < n2) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Float equality between OPERAND1 and OPERAND2, so "3" and "3.0" count as equal.
     */
    private int operatorEquals(Element elementBlock) {
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";
        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点---比较的两个数
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("OPERAND1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("OPERAND2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }

        float n1, n2;
        try {
            n1 = Float.parseFloat(num1);
            n2 = Float.parseFloat(num2);

        } catch (Exception e) {
            e.printStackTrace();
            n1 = 0;
            // Setting different fallbacks (0 and 1) makes a parse failure report "not equal".
            // Equal fallbacks would make two bad inputs compare equal.
            n2 = 1;
        }
        if (n1 == n2) {
            return 1;
        } else {
            return 0;
        }
    }

    /*---------------------------------- 从块里获取数值----------------------------------*/


    // 从块里获取数值
    public String getNumberFromBlock(Element blockElement) {

        // Each supported type computes a string here. Comparisons and logic return "1" or "0",
        // arithmetic returns a float string, and types not listed return "". Callers that parse
        // the result as a number therefore need to handle "".
        switch (blockElement.getAttribute("type")) {
            case "sensing_patrol_induction_event": // 行走传感器获取值
                return sensingPatrolInductionEvent(blockElement);
            case "sensing_trigger_when_event": // 触发传感器
                return sensing_trigger_when_event();
            case "sensing_terminal": // 触碰传感器
                return sensing_terminal(blockElement);
            case "sensing_current": // 电流传感器
                return sensing_current(blockElement);
            case "sensing_ultrasonic_when_event": // 单超声波比较
                return sensing_ultrasonic_when_event(blockElement);
            case "sensing_ultrasonic_num": // 单超声波 距离
                return sensing_ultrasonic_num(blockElement);
            case "operator_add": //计算""+""
                return operator_add(blockElement);
            case "operator_subtract": //计算""-""
                return operator_subtract(blockElement);
            case "operator_multiply": //计算""*""
                return operator_multiply(blockElement);
            case "operator_divide": //计算""/""
                return operator_divide(blockElement);
            case "operator_mod": //计算""%""
                return operator_mod(blockElement);
            case "operator_round": //四舍五入
                return operator_round(blockElement);
            case "operator_mathop": //数学函数
                return operator_mathop(blockElement);
            case "operator_gt": // ">"
                return String.valueOf(operatorGt(blockElement));
            case "operator_lt": // "<"
                return String.valueOf(operatorLt(blockElement));
            case "operator_equals": // "="
                return String.valueOf(operatorEquals(blockElement));
            case "operator_and": //计算"且"
                return String.valueOf(operator_and(blockElement));
            case "operator_or": //计算"或"
                return String.valueOf(operator_or(blockElement));
            case "operator_not": //计算"非"
                return String.valueOf(operator_not(blockElement));
            case "operator_random": // 随机数
                return operator_random(blockElement);
            case "data_variable": // 获取用户变量
                return data_variable(blockElement);
            // An unknown reporter type, including one used as a condition, gives "".
            // Float.parseFloat and Integer.parseInt reject that string.
            default:
                return "";
        }

    }


    // -----------------------------------------传感器-----------------------------------------//
    // 行走传感器//
    private String sensingPatrolInductionEvent(Element blockElement) {
        // The first "field" child decides the result. "left" reads infrared2, any other text reads
        // infrared, and a block with no field returns "0".
        NodeList nodeList = blockElement.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals("field")) {
                if (nodeList.item(i).getFirstChild().getNodeValue().equals("left")) {
                    return String.valueOf(BleSendUtil.getInstance().infrared2);
                } else {
                    return String.valueOf(BleSendUtil.getInstance().infrared);
                }

            }
        }
        return "0";
    }

    // 单超声波传感器：按比较方式与设定值比较，成立返回"1"
    private String sensing_ultrasonic_when_event(Element blockElement) {
        // parameter1 selects the comparison and parameter2 is the threshold. If there is no field,
        // the default "1" applies; if the threshold does not parse, it stays 0.
        NodeList nodeList = blockElement.getChildNodes();
        int flag = 0;
        String parameter1 = "1";
        float parameter2 = 0;

        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals("field")) {
                parameter1 = nodeList.item(i).getFirstChild().getNodeValue();
            }
            if (nodeList.item(i).getNodeName().equals("value")) {
                Element elementValue = (Element) nodeList.item(i);
                try {
                    parameter2 = Float.parseFloat(handingValueNode(elementValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Field values "1" to "5" map to flags 0 to 4. Anything else gives -1, which reaches the
        // default case and returns "0".
        switch (parameter1) {
            case "1":
                flag = 0;
                break;
            case "2":
                flag = 1;
                break;
            case "3":
                flag = 2;
                break;
            case "4":
                flag = 3;
                break;
            case "5":
                flag = 4;
                break;
            default:
                flag = -1;
                break;
        }

        // The flags mean, in order, ultrasonic >= threshold, >, <=, < and ==. For example, field
        // "3" with threshold "25" and a reading of 20 gives 20 <= 25, so the result is "1".
        switch (flag) {
            case 0:
                if (BleSendUtil.getInstance().ultrasonic >= parameter2) {
                    return "1";
                }
                break;
            case 1:
                if (BleSendUtil.getInstance().ultrasonic > parameter2) {
                    return "1";
                }
                break;
            case 2:
                if (BleSendUtil.getInstance().ultrasonic <= parameter2) {
                    return "1";
                }
                break;
            case 3:
                if (BleSendUtil.getInstance().ultrasonic < parameter2) {
                    return "1";
                }
                break;
            case 4:
                if (BleSendUtil.getInstance().ultrasonic == parameter2) {
                    return "1";
                }
                break;
            default:
                break;

        }
        return "0";
    }


    // 根据红外值和产品判断是否触发
    private String sensing_trigger_when_event() {

        // Which infrared test applies depends on the current product id. A true result is "1";
        // otherwise the result is "0".
        switch (AppConfig.productListModel.getPid()) {
            case "8":
                if (BleSendUtil.getInstance().infrared > 60) {
                    return "1";
                }
                break;
            case "16":
                // For pid "16", a reading of 3 passes here. A reading of 255 (0xff) fails this
                // test but then falls through and passes the "> 150" check below, while a reading
                // of 100 fails both.
                if (BleSendUtil.getInstance().infrared != 0xff && BleSendUtil.getInstance().infrared < 5) {
                    return "1";
                }
                // 未触发时继续按通用阈值判断
            default:
                if (BleSendUtil.getInstance().infrared > 150) {
                    return "1";
                }
                break;
        }

        return "0";
    }

    /**
     * 计算操作"且"
     */
    private int operator_and(Element elementBlock) {
        // Only value inputs that contain a block are read, so a shadow-only operand stays 0 and
        // makes the result 0. Each operand block must evaluate to an integer string such as "1" or
        // "0". Integer.parseInt throws on anything else, including "" and float strings, and the
        // exception reaches the caller.
        NodeList nodes = elementBlock.getChildNodes();
        int op1 = 0;
        int op2 = 0;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueElement = (Element) nodes.item(i);
                NodeList valueNode = valueElement.getChildNodes();
                for (int j = 0; j < valueNode.getLength(); j++) {
                    // 获取"block"节点---数值
                    if (valueNode.item(j).getNodeName().equals("block")) {
                        Element operandBlock = (Element) valueNode.item(j);
                        // The slot is identified by its name attribute. A value with any other
                        // name is skipped without setting an operand.
                        if (valueElement.getAttribute("name").equals("OPERAND1")) {
                            op1 = Integer.parseInt(getNumberFromBlock(operandBlock));
                            break;
                        }
                        if (valueElement.getAttribute("name").equals("OPERAND2")) {
                            op2 = Integer.parseInt(getNumberFromBlock(operandBlock));
                            break;
                        }
                    }

                }
            }

        }
        // The sum must equal 2. With 0 or 1 operands, that holds only when both are 1: for
        // example, 1 and 1 give 1, while 1 and 0 give 0.
        if (op1 + op2 == 2) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * 计算操作"或"
     */
    private int operator_or(Element elementBlock) {

        // Operand rules match operator_and. The result is 1 when the two integers sum above 0, so
        // 0 and 1 give 1, and 0 and 0, or two missing operands, give 0.
        NodeList nodes = elementBlock.getChildNodes();
        int op1 = 0;
        int op2 = 0;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueElement = (Element) nodes.item(i);
                NodeList valueNode = valueElement.getChildNodes();
                for (int j = 0; j < valueNode.getLength(); j++) {
                    // 获取"block"节点---数值
                    if (valueNode.item(j).getNodeName().equals("block")) {
                        Element operandBlock = (Element) valueNode.item(j);
                        if (valueElement.getAttribute("name").equals("OPERAND1")) {
                            op1 = Integer.parseInt(getNumberFromBlock(operandBlock));
                            break;
                        }
                        if (valueElement.getAttribute("name").equals("OPERAND2")) {
                            op2 = Integer.parseInt(getNumberFromBlock(operandBlock));
                            break;
                        }
                    }

                }
            }

        }
        if (op1 + op2 > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Reads the first block inside the first value input that has one, and returns 1 when it
     * evaluates to 0. A missing operand block leaves op1 at 0, so the result is 1.
     */
    private int operator_not(Element elementBlock) {

        NodeList nodes = elementBlock.getChildNodes();
        int op1 = 0;
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value")) {
                NodeList valueNode = nodes.item(i).getChildNodes();
                for (int j = 0; j < valueNode.getLength(); j++) {
                    // 获取"block"节点---数值
                    if (valueNode.item(j).getNodeName().equals("block")) {
                        Element operandBlock = (Element) valueNode.item(j);
                        op1 = Integer.parseInt(getNumberFromBlock(operandBlock));
                        break;
                    }

                }
            }

        }
        LogUtil.Log("===operand:" + op1);
        // Any non-zero integer, not just 1, counts as true and gives 0.
        if (op1 == 0) {
            return 1;
        } else {
            return 0;
        }

    }

    // -----------------------------------------计算-----------------------------------------//
    // 相加
    private String operator_add(Element elementBlock) {
        // NUM1 and NUM2 are read by name through handingValueNode, so each may be a literal or a
        // nested reporter.
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";

        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("NUM1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("NUM2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }
        // Float addition returns a float string: "3" plus "4" gives "7.0". A missing or
        // non-numeric operand makes parseFloat throw, and the method returns "".
        try {
            return String.valueOf(Float.parseFloat(num1) + Float.parseFloat(num2));
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }

    }

    // 相减
    private String operator_subtract(Element elementBlock) {
        // Same operand handling as operator_add. For example, "10" minus "2.5" gives "7.5", and a
        // missing operand gives "".
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";

        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("NUM1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("NUM2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }
        try {
            return String.valueOf(Float.parseFloat(num1) - Float.parseFloat(num2));
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }

    }

    // 相乘
    private String operator_multiply(Element elementBlock) {
        // Same operand handling as operator_add. For example, "3" times "4" gives "12.0".
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";


        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("NUM1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("NUM2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }

        try {
            return String.valueOf(Float.parseFloat(num1) * Float.parseFloat(num2));
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }

    }

    // 相除
    private String operator_divide(Element elementBlock) {
        // Float division does not throw on a zero divisor. "1" divided by "0" gives "Infinity" and
        // "0" divided by "0" gives "NaN", and only an unparsable operand leads to "".
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";

        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("NUM1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("NUM2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }
        try {
            // These results are strings that Float.parseFloat accepts again, so they can feed
            // later arithmetic or comparisons.
            return String.valueOf(Float.parseFloat(num1) / Float.parseFloat(num2));
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }

    }

    //  随机数//
    private String operator_random(Element elementBlock) {

        // The FROM and TO inputs are read by name and passed as strings to
        // OperatorUtil.getRandomNum. Any exception it throws is caught, and the method returns "".
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";


        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("FROM")) {

                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("TO")) {

                    num2 = handingValueNode(valueNode);
                }
            }
        }
        try {
            return OperatorUtil.getRandomNum(num1, num2);
        } catch (Exception e) {

            e.printStackTrace();
            return "";
        }

    }

    /**
     * 获取模数 相除求余数
     */
    private String operator_mod(Element elementBlock) {
        // Operands are read as NUM1 and NUM2, like the other arithmetic blocks.
        NodeList nodes = elementBlock.getChildNodes();
        String num1 = "";
        String num2 = "";

        for (int i = 0; i < nodes.getLength(); i++) {
            // 获取"value"节点
            if (nodes.item(i).getNodeName().equals("value")) {
                Element valueNode = (Element) nodes.item(i);
                String nameStr = valueNode.getAttribute("name");
                if (nameStr.equals("NUM1")) {
                    num1 = handingValueNode(valueNode);
                }
                if (nameStr.equals("NUM2")) {
                    num2 = handingValueNode(valueNode);
                }
            }
        }

        // Unlike add and divide, there is no try/catch here, so any exception from
        // OperatorUtil.modulo reaches the caller. Through handingValueNode that becomes "".
        return OperatorUtil.modulo(num1, num2);


    }


    /**
     * 四舍五入
     */
    private String operator_round(Element blockElement) {

        // Only the value input named NUM is read. If it is absent, "" is passed to
        // OperatorUtil.rounded.
        NodeList nodeList = blockElement.getChildNodes();
        String parameter = "";
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals("value")) {

                Element valueE = (Element) nodeList.item(i);

                if (valueE.getAttribute("name").equals("NUM")) {
                    parameter = handingValueNode(valueE);

                }
            }
        }


        return OperatorUtil.rounded(parameter);
    }

    /**
     * 数学函数：field为运算类型，NUM为数值
     */
    private String operator_mathop(Element blockElement) {

        // parameter1 holds the function selector from the field and parameter2 holds the NUM
        // operand. Both are passed to OperatorUtil.math as strings.
        NodeList nodeList = blockElement.getChildNodes();
        String parameter1 = "";
        String parameter2 = "";
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals("value")) {

                Element valueE = (Element) nodeList.item(i);

                if (valueE.getAttribute("name").equals("NUM")) {
                    parameter2 = handingValueNode(valueE);

                }
            }
            if (nodeList.item(i).getNodeName().equals("field")) {

                // A field with no text child throws here, and the exception reaches the caller.
                parameter1 = nodeList.item(i).getFirstChild().getNodeValue();
            }
        }


        return OperatorUtil.math(parameter1, parameter2);
    }

    // 电流传感器//
    private String sensing_current(Element blockElement) {

        // The text of the last "field" child selects which reading OperatorUtil.getCurrentValue
        // returns. A field with no text is skipped and leaves "".
        NodeList nodeList = blockElement.getChildNodes();
        String parameter1 = "";
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals("field")) {

                Element fieldElement = (Element) nodeList.item(i);
                if (fieldElement.getFirstChild() != null) {
                    parameter1 = fieldElement.getFirstChild().getNodeValue();
                }

            }
        }

        return OperatorUtil.getCurrentValue(parameter1);


    }

    /**
     * 获取用户定义变量，不存在时新建并返回"0"
     */
    private String data_variable(Element blockElement) {

        // The variable name is the text of the first "field" found anywhere under the block.
        Node element = blockElement.getElementsByTagName("field").item(0);
        String nodeValue = element.getFirstChild().getNodeValue();
        // 返回当前数组对象中包含的此字符串的位置
        int index = containsInList(nodeValue);
        LogUtil.Log("==index:" + index);
        // An existing variable returns its stored value. Lookup goes through containsInList, so
        // the first entry with that name wins.
        if (index >= 0) {
            return String.valueOf(dataList.get(index).value);
        } else {
            // An unknown name is registered with value 0.0f, so later lookups in this parse, or
            // later reads of dataList, find it.
            DataVariableModel model = new DataVariableModel(nodeValue, 0.0f);
            dataList.add(model);
            return "0";
        }
    }

    /**
     * Linear search by exact, case-sensitive name. Returns the index of the first match or -1. A
     * null str makes equals return false for each entry, so the result is -1.
     */
    public int containsInList(String str) {
        int sizeList = dataList.size();
        for (int i = 0; i < sizeList; i++) {
            if (dataList.get(i).name.equals(str)) {
                return i;
            }
        }
        return -1;
    }


    // 单超声波获取距离，负值按0处理
    private String sensing_ultrasonic_num(Element blockElement) {
        // Reads the current ultrasonic distance. A negative reading is reported as "0", so -1
        // gives "0" and 37 gives "37".
        int distance = BleSendUtil.getInstance().ultrasonic;
        StringBuilder sb = new StringBuilder();
        sb.append("0");
        if (distance < 0) {
            return sb.toString();
        }


        // The builder is emptied before the distance is written, so the "0" placed earlier does
        // not end up in front of the number.
        sb.delete(0, sb.length());
        sb.append(distance);
        return sb.toString();

    }


    //获取  行走传感器检查
    private int getSensTypeInBlock(Element blockElement) {

        NodeList nodeList = blockElement.getChildNodes();

        for (int i = 0; i < nodeList.getLength(); i++) {

            if (nodeList.item(i).getNodeName().equals("value")) {
                Element valueE = (Element) nodeList.item(i);
                NodeList fieldNode = valueE.getElementsByTagName("field");
                if (fieldNode.getLength() > 0) {


                    String nodeValue = fieldNode.item(0).getFirstChild().getNodeValue();
                    switch (nodeValue) {
                        case "GOLEFT":
                            return 1;
                        case "GORIGHT":
                            return 2;
                        case "GODOWN":
                            return 3;
                        case "GOUP":
                            return 4;
                        case "GOLEFTORRIGHT":
                            return 5;
                    }

                }
            }
        }

        return 0;
    }

    //  触碰传感器//
    private String sensing_terminal(Element blockElement) {

        // Only the field named TERMINAL_COM_MENU is read. Values "1" to "8" test one bit of
        // touchSensor, "9" tests whether any reading is present, and any other value returns "0".
        NodeList nodeList = blockElement.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); i++) {
            if (nodeList.item(i).getNodeName().equals("field")) {
                Element element = (Element) nodeList.item(i);

                if (element.getAttribute("name").equals("TERMINAL_COM_MENU")) {
                    String nodeValue = element.getFirstChild().getNodeValue();
                    switch (nodeValue) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                        case "6":
                        case "7":
                        case "8":
                            // 按8位二进制取对应触点的状态位
                            try {
                                // Input n selects bit n-1 of the low byte. The string index is 8-n
                                // because bit 0 is the last character of the 8-character binary
                                // string.
                                int pos = 8 - Integer.parseInt(nodeValue);
                                // The low byte is written in binary, left-padded to 8 characters,
                                // with the padding then turned into zeros. For example,
                                // touchSensor 0x24 gives "00100100". For input "3", pos is 5,
                                // charAt(5) is '1', and the method returns "1".
                                String padded = String.format("%8s", Integer.toBinaryString(BleSendUtil.getInstance().touchSensor & 0xFF));
                                String binaryString = padded.replace(" ", "0");
                                if (String.valueOf(binaryString.charAt(pos)).equals("1")) {
                                    return "1";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "9":
                            // This compares the whole touchSensor value, not the masked byte.
                            if (BleSendUtil.getInstance().touchSensor > 0) {
                                return "1";
                            }
                            break;
                    }

                }
            }

        }

        return "0";

    }


    /*----------------------------------块的具体操作解析----------------------------------*/


    // 传参的
    private void handingBlockByType(List<NormalBlueDataModel> list, Element elementBlockInNext) {
        // Each block becomes at most one model with action set to its type and selected_id set to
        // its id. Some types rename the action and move the original type into parameter1. Inputs
        // either go through handingValueNode now or stay as Elements for later. Types not listed
        // produce nothing.
        NodeList nodes = elementBlockInNext.getChildNodes();
        NormalBlueDataModel modelInTo = new NormalBlueDataModel();
        modelInTo.action = elementBlockInNext.getAttribute("type");
        modelInTo.selected_id = elementBlockInNext.getAttribute("id");
        switch (elementBlockInNext.getAttribute("type")) {
            // The last "value" child is kept unevaluated in value.
            case "wedo_yellow_led":
            case "wedo_motor_shun":
            case "wedo_green_led":
            case "wedo_red_led":
            case "wedo_motor_ni":
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                    }
                }
                list.add(modelInTo);
                break;
            // The animal type becomes parameter1 and the action becomes sound_play, so these
            // blocks share the sound_play path. times is whatever
            // ProgramGetValueUtils.getTimeByPlay returns for that type name.
            case "animal_horse":
            case "animal_tiger":
            case "animal_elephant":
            case "animal_dog":
            case "animal_pig":
            case "animal_cattle":
            case "animal_monkey":
            case "animal_lion":
            case "animal_chicken":
                modelInTo.parameter1 = modelInTo.action;
                modelInTo.action = "sound_play";
                modelInTo.times = ProgramGetValueUtils.getTimeByPlay(modelInTo.parameter1);
                list.add(modelInTo);
                break;
            case "wedo_motorspeed":
            case "sound_setvolumeto":
            case "sound_changevolumeby":
                // The last value input is evaluated now. A nested sensor or variable block is
                // therefore frozen at its parse-time reading.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.parameter1 = handingValueNode((Element) nodes.item(i));
                    }

                }
                list.add(modelInTo);
                break;
            case "sound_car"://自定义车辆声音播放
                // Appends a new model instead of modelInTo, so selected_id is not set on it. Only
                // the first value input is used. Its first descendant field's text is appended to
                // "sound_cars_", so "2" gives "sound_cars_2". With no value input nothing is
                // appended.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        NormalBlueDataModel modelCar = new NormalBlueDataModel();
                        modelCar.action = "sound_car";
                        Element valueE = (Element) nodes.item(i);
                        String soundStr = valueE.getElementsByTagName("field").item(0).getFirstChild().getNodeValue();
                        modelCar.parameter1 = String.format("sound_cars_%s", soundStr);
                        modelCar.times = ProgramGetValueUtils.getTimeByPlay(modelCar.parameter1);
                        list.add(modelCar);
                        break;
                    }

                }
                break;
            case "sound_play":
            case "sound_playuntildone":
                // Only the first "field" child is used. Its text is mapped through
                // getNameSoundPlay for parameter1 and through getTimeByPlay for times. Without a
                // field the block adds nothing.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        modelInTo.parameter1 = ProgramGetValueUtils.getNameSoundPlay(((Element) nodes.item(i)).getFirstChild().getNodeValue());
                        modelInTo.times = ProgramGetValueUtils.getTimeByPlay(((Element) nodes.item(i)).getFirstChild().getNodeValue());
                        list.add(modelInTo);
                        break;

                    }
                }
                break;
            case "looks_switchcostumeto"://   切换LED灯颜色
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        String parameterName = valueE.getAttribute("name");
                        // COSTUME is evaluated now into parameter1. LOOKS_COSTUME_TIME is stored
                        // as an Element so it can be evaluated when the model runs.
                        if (parameterName.equals("COSTUME")) {
                            modelInTo.parameter1 = handingValueNode(valueE);
                        }
                        if (parameterName.equals("LOOKS_COSTUME_TIME")) {
                            modelInTo.value = valueE;
                        }

                    }
                }
                list.add(modelInTo);
                break;
            case "looks_light_group"://灯组 单色
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        String parameterName = valueE.getAttribute("name");
                        // Every value input is evaluated here, including VALUE, whose result is
                        // not used. So any sensor or variable block in VALUE is still read at
                        // parse time.
                        String parameter = handingValueNode(valueE);
                        if (parameterName.equals("LIGHT_GROUP")) {
                            modelInTo.parameter1 = parameter;
                        }
                        if (parameterName.equals("VALUE")) {
                            modelInTo.value = valueE;
                        }

                    }
                }
                list.add(modelInTo);
                break;
            case "looks_light_group_red_green"://灯组 绿色 或 红色
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        String parameterName = valueE.getAttribute("name");
                        if (parameterName.equals("LIGHT_GROUP_RED_GREEN")) {
                            // The colour comes from the first descendant field's text directly,
                            // not through handingValueNode. A nested reporter block in this slot
                            // is therefore not evaluated.
                            NodeList fieldNode = valueE.getElementsByTagName("field");
                            modelInTo.parameter1 = fieldNode.item(0).getFirstChild().getNodeValue();
                        }
                        if (parameterName.equals("VALUE")) {
                            modelInTo.value = valueE;
                        }

                    }
                }
                list.add(modelInTo);
                break;
            case "looks_light_group_red_green_non"://灯组 绿色 或 红色,无值
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        String parameterName = valueE.getAttribute("name");
                        if (parameterName.equals("LIGHT_GROUP_RED_GREEN")) {
                            // Same colour lookup as the case above, but with no VALUE input
                            // stored.
                            NodeList fieldNode = valueE.getElementsByTagName("field");
                            modelInTo.parameter1 = fieldNode.item(0).getFirstChild().getNodeValue();
                        }

                    }
                }
                list.add(modelInTo);
                break;
            case "looks_seteffectto_new"://控制白灯
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);

                        // LOOKNEW is evaluated into parameter1 now. VALUE stays an Element.
                        if (valueE.getAttribute("name").equals("LOOKNEW")) {
                            modelInTo.parameter1 = handingValueNode(valueE);
                        }
                        // 灯亮度数值
                        if (valueE.getAttribute("name").equals("VALUE")) {
                            modelInTo.value = valueE;
                        }

                    }

                }
                list.add(modelInTo);
                break;
            case "looks_cleargraphiceffects":
            case "motion_ab_stop":
            case "motion_abcd_stop":
            case "looks_all_bright":
            case "looks_total_destruction":
            case "MOTION_INITIALIZE_ENGINE":
            case "motion_stop_all":
            case "motion_open_patrol":
            case "motion_close_patrol":
            case "sound_stopallsounds":
            case "video_stop":
            case "action_arm_loosen":
            case "action_arm_catch":

            case "photograph":
            case "videotape":
            case "wifi_camera_open":
            case "wifi_camera_close":
            case "wifi_camera_photograph":
            case "wedo_motor_stop":

                // These types carry only action and selected_id, and every other child is ignored.
                list.add(modelInTo);
                break;
            case "motion_port1":
            case "motion_port2":
            case "motion_port3":
            case "motion_port4":
                // motion_port1 to motion_port4 are all renamed to motion_port_peripheral, with the
                // original type in parameter1. This is the action that synchronization keeps for
                // products other than pid "18".
                modelInTo.parameter1 = modelInTo.action;
                modelInTo.action = "motion_port_peripheral";
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        if (valueE.getAttribute("name").equals("STEERING_ENGINE")) {
                            // STEERING_ENGINE is evaluated into steering now. ANGLE goes to value
                            // and DELAY to block, both kept as Elements.
                            modelInTo.steering = handingValueNode(valueE);
                        }
                        if (valueE.getAttribute("name").equals("ANGLE")) {
                            modelInTo.value = valueE;
                        }
                        if (valueE.getAttribute("name").equals("DELAY")) {
                            modelInTo.block = valueE;
                        }
                    }

                }
                list.add(modelInTo);
                break;
            case "motion_porta":
                switch (AppConfig.productListModel.getPid()) {
                    case "18":
                        // The block's own first and second value inputs; values nested inside a
                        // reporter block in a slot are not counted.
                        modelInTo.parameter1 = elementBlockInNext.getElementsByTagName("field").item(0).getFirstChild().getNodeValue();
                        // childValue counts only "value" children, so the first input goes to
                        // value and the second to block. Either is null when the block has fewer
                        // inputs.
                        modelInTo.value = childValue(nodes, 0);
                        modelInTo.block = childValue(nodes, 1);
                        break;
                    default:
                        // For any product other than "18", the inputs are matched by name instead:
                        // ANGLE goes to value, MOTION_Speed to block, and the STEERING_ENGINE
                        // field text to parameter1.
                        for (int i = 0; i < nodes.getLength(); i++) {
                            if (nodes.item(i).getNodeName().equals("value")) {
                                Element valueE = (Element) nodes.item(i);
                                if (valueE.getAttribute("name").equals("ANGLE")) {
                                    modelInTo.value = valueE;
                                }
                                if (valueE.getAttribute("name").equals("MOTION_Speed")) {
                                    modelInTo.block = valueE;
                                }
                            }
                            if (nodes.item(i).getNodeName().equals("field")) {
                                Element valueE = (Element) nodes.item(i);
                                if (valueE.getAttribute("name").equals("STEERING_ENGINE")) {
                                    modelInTo.parameter1 = valueE.getFirstChild().getNodeValue();
                                }
                            }
                        }
                        break;
                }
                list.add(modelInTo);
                break;
            case "motion_portb":
                // The first field anywhere under the block supplies parameter1; its own fields come
                // before its inputs in the XML.
                modelInTo.parameter1 = elementBlockInNext.getElementsByTagName("field").item(0).getFirstChild().getNodeValue();
                // Same positional layout as motion_porta for pid "18", whatever the product, so
                // synchronization for pid "18" gets a matching value/block pair from both port
                // types.
                modelInTo.value = childValue(nodes, 0);
                modelInTo.block = childValue(nodes, 1);
                list.add(modelInTo);
                break;
            case "motion_port":
                // Name-matched layout: ANGLE goes to value, MOTION_Speed to block, STEERING_ENGINE
                // field text to parameter1. Inputs with other names are ignored.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        if (valueE.getAttribute("name").equals("ANGLE")) {
                            modelInTo.value = valueE;
                        }
                        if (valueE.getAttribute("name").equals("MOTION_Speed")) {
                            modelInTo.block = valueE;
                        }
                    }
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element valueE = (Element) nodes.item(i);
                        if (valueE.getAttribute("name").equals("STEERING_ENGINE")) {
                            modelInTo.parameter1 = valueE.getFirstChild().getNodeValue();
                        }
                    }
                }
                list.add(modelInTo);
                break;
            case "MOTION_PORTA_A":
            case "MOTION_PORTA_B":
                // Here MOTION_Speed is a field, so its text goes to parameter2. The ANGLE input
                // goes to block, not value, which differs from the other port blocks.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element field2 = (Element) nodes.item(i);
                        String name = field2.getAttribute("name");
                        if (name.equals("STEERING_ENGINE")) {
                            modelInTo.parameter1 = field2.getFirstChild().getNodeValue();
                        }
                        if (name.equals("MOTION_Speed")) {
                            modelInTo.parameter2 = field2.getFirstChild().getNodeValue();
                        }
                    }
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        if (valueE.getAttribute("name").equals("ANGLE")) {
                            modelInTo.block = valueE;
                        }
                    }
                }
                list.add(modelInTo);
                break;
            case "motion_a_speed":
            case "motion_b_speed":
                // The first two "field" elements anywhere under the block supply parameter1 and
                // parameter2, in document order. A block with fewer than two fields throws, and
                // the exception reaches handlerXml's catch.
                NodeList nodeFields = elementBlockInNext.getElementsByTagName("field");
                Element field = (Element) nodeFields.item(0);
                Element field1 = (Element) nodeFields.item(1);


                modelInTo.parameter1 = field.getFirstChild().getNodeValue();
                modelInTo.parameter2 = field1.getFirstChild().getNodeValue();
                list.add(modelInTo);
                break;
            case "motion_port_speed": // 马达速度
            case "MOTION_ENGINE_STOP":
            case "motion_port_stop_cb20":
            case "motion_port_stop":
            case "control_enable_sensor":
                // parameter1 is the text of the last "field" child. There are no other inputs.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element field2 = (Element) nodes.item(i);
                        modelInTo.parameter1 = field2.getFirstChild().getNodeValue();
                    }

                }
                list.add(modelInTo);
                break;
            case "motion_port_non":
            case "motion_porta_non":
                // The last field's text goes to parameter1 and the last value input to value.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element valueE = (Element) nodes.item(i);
                        modelInTo.parameter1 = valueE.getFirstChild().getNodeValue();
                    }
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                    }
                }
                list.add(modelInTo);
                break;

            case "MOTION_MOTOR":
                // The MOTION_MOTOR_NUM and MOTION_STEERING fields go to parameter1 and parameter2.
                // The last value input is evaluated into steering now.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element field2 = (Element) nodes.item(i);
                        String name = field2.getAttribute("name");
                        if (name.equals("MOTION_MOTOR_NUM")) {
                            modelInTo.parameter1 = field2.getFirstChild().getNodeValue();
                        }
                        if (name.equals("MOTION_STEERING")) {
                            modelInTo.parameter2 = field2.getFirstChild().getNodeValue();
                        }

                    }
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.steering = handingValueNode((Element) nodes.item(i));
                    }
                }
                list.add(modelInTo);
                break;
            case "digital_tube_display":
                // The last value input is kept as an Element, and the last field's text goes to
                // parameter1.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                    }
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element field2 = (Element) nodes.item(i);
                        modelInTo.parameter1 = field2.getFirstChild().getNodeValue();
                    }

                }
                list.add(modelInTo);
                break;
            case "wedo_led":
                // The last value input is evaluated now into parameter1.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        modelInTo.parameter1 = handingValueNode(valueE);
                    }
                }
                list.add(modelInTo);
                break;
            case "wedo_motor_operators_a1":
            case "wedo_motor_operators_a2":
            case "wedo_motor_operators_b1":
            case "wedo_motor_operators_b2":
            case "wedo_motor_operators_c1":
            case "wedo_motor_operators_c2":
            case "wedo_motor_operators_d1":
            case "wedo_motor_operators_d2":
            case "wedo_motorA_ni":
            case "wedo_motorB_ni":
            case "wedo_motorA_shun":
            case "wedo_motorB_shun":
                // All twelve types are folded into one action, wedo_motor_operators, with the
                // original type in parameter1. This is the action that motionRepeat and
                // motionAbcdRotate keep.
                modelInTo.parameter1 = modelInTo.action;
                modelInTo.action = "wedo_motor_operators";
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                    }
                }
                list.add(modelInTo);
                break;
            case "extension_microbit_display":
                // MATRIX is evaluated now into parameter1. VALUE stays an Element.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        String parameterName = valueE.getAttribute("name");
                        String parameter = handingValueNode(valueE);
                        if (parameterName.equals("MATRIX")) {
                            modelInTo.parameter1 = parameter;
                        }
                        if (parameterName.equals("VALUE")) {
                            modelInTo.value = valueE;
                        }
                    }
                }
                list.add(modelInTo);
                break;
            case "wedo_tone"://拓展代码模块
                // Converted to sound_play. The input is evaluated and lower-cased before
                // getTimeByPlay sees it, so "C4" becomes "c4".
                modelInTo.action = "sound_play";
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueE = (Element) nodes.item(i);
                        modelInTo.parameter1 = handingValueNode(valueE);
                        modelInTo.parameter1 = modelInTo.parameter1.toLowerCase();

                        modelInTo.times = ProgramGetValueUtils.getTimeByPlay(modelInTo.parameter1);
                    }
                }
                list.add(modelInTo);
                break;
            case "data_setvariableto":
            case "data_changevariableby": // 设置或修改自定义变量
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        // The variable name is the first child node's text of the last field. The
                        // new or delta value is stored as an Element, so an expression such as one
                        // using data_variable is computed when the model runs.
                        modelInTo.parameter1 = nodes.item(i).getChildNodes().item(0).getNodeValue();
                    }
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                    }
                }
                list.add(modelInTo);
                break;
            case "action_barrel_shoot":
            case "action_platform_uplift":
            case "action_platform_drop":
            case "wedo_motor_clockwise":
            case "wedo_motor_anti_clockwise":
            case "wedo_forward":
            case "wedo_back":
            case "wedo_right":
            case "wedo_left":

                // getElementsByTagName searches all descendants in document order, so this takes
                // the first "value" element under the block. With none, element is null;
                // handingValueNode catches the resulting exception and parameter1 becomes "".
                Element element = (Element) elementBlockInNext.getElementsByTagName("value").item(0);
                modelInTo.parameter1 = handingValueNode(element);
                list.add(modelInTo);
                break;
            case "control_wait": //等待模块
                // Only the first value input is stored, and the wait is appended only when such an
                // input exists.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                        list.add(modelInTo);
                        break;
                    }
                }
                break;
            case "motion_Velocity_value":
                //设定车速
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("value")) {
                        // The speed is the text of the first descendant field of the first value
                        // input. The model is appended only when a value input exists.
                        NodeList fieldNode = ((Element) nodes.item(i)).getElementsByTagName("field");
                        modelInTo.parameter1 = fieldNode.item(0).getFirstChild().getNodeValue();
                        list.add(modelInTo);
                        break;
                    }
                }
                break;
            case "MOTION_ENGINE_360B":
                // The STEERING_ENGINE and STEERING_ENGINE_Clockwise fields go to parameter1 and
                // parameter2, and the last value input is kept in value.
                for (int i = 0; i < nodes.getLength(); i++) {
                    if (nodes.item(i).getNodeName().equals("field")) {
                        Element fieldElement = (Element) nodes.item(i);
                        String name = fieldElement.getAttribute("name");
                        if (name.equals("STEERING_ENGINE")) {
                            modelInTo.parameter1 = fieldElement.getFirstChild().getNodeValue();
                        }
                        if (name.equals("STEERING_ENGINE_Clockwise")) {
                            modelInTo.parameter2 = fieldElement.getFirstChild().getNodeValue();
                        }

                    }
                    if (nodes.item(i).getNodeName().equals("value")) {
                        modelInTo.value = (Element) nodes.item(i);
                    }

                }
                list.add(modelInTo);
                break;
            case "MOTION_STEERING_ENGINE2":
            case "MOTION_STEERING_ENGINE":
                for (int i = 0; i < nodes.getLength(); i++) {
                    // The last field's text goes to parameter1, ANGLE to value and TIME to block.
                    // Both input kinds share this layout, but motionSteeringSynchronize keeps only
                    // the MOTION_STEERING_ENGINE action.
                    if (nodes.item(i).getNodeName().equals("field")) {
                        modelInTo.parameter1 = nodes.item(i).getFirstChild().getNodeValue();
                    }
                    if (nodes.item(i).getNodeName().equals("value")) {
                        Element valueElement = (Element) nodes.item(i);
                        String name = valueElement.getAttribute("name");
                        if (name.equals("ANGLE")) {
                            modelInTo.value = valueElement;
                        }

                        if (name.equals("TIME")) {
                            modelInTo.block = valueElement;
                        }
                    }

                }


                list.add(modelInTo);
                break;
            case "extension_music_play_note":
                // Outside a soundMusicalInstruments statement this block produces nothing. Inside
                // one, a new model without selected_id is built.
                if (isInextension) {
                    NormalBlueDataModel modelChild = new NormalBlueDataModel();

                    modelChild.action = "extension_music_play_note";

                    NodeList nodes2 = elementBlockInNext.getChildNodes();
                    for (int i = 0; i < nodes2.getLength(); i++) {
                        if (nodes2.item(i).getNodeName().equals("value")) {
                            Element valueElement = (Element) nodes2.item(i);
                            String valueName = valueElement.getAttribute("name");
                            if (valueName.equals("NOTE")) {
                                // The note comes from the first descendant field of the NOTE input
                                // and is mapped through getValuePlayNote. BEATS is evaluated now
                                // into parameter2.
                                String noteValue = valueElement.getElementsByTagName("field").item(0).getFirstChild().getNodeValue();
                                modelChild.parameter1 = ProgramGetValueUtils.getValuePlayNote(noteValue);
                            }
                            if (valueName.equals("BEATS")) {

                                modelChild.parameter2 = handingValueNode(valueElement);
                            }

                        }


                    }

                    list.add(modelChild);
                }

                break;
            default:
                break;


        }

    }

    /**
     * The index-th value input of the block whose children are nodes, or null when it has fewer.
     */
    private static Element childValue(NodeList nodes, int index) {
        // index is used as a countdown. The post-decrement compares before subtracting, so with
        // index 1 the first value child tests 1 == 0 and leaves 0, and the second value child then
        // matches. With index 0, the first value child is returned. Only "value" children count,
        // so fields and other nodes do not move the position.
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeName().equals("value") && index-- == 0) {
                return (Element) nodes.item(i);
            }
        }
        return null;
    }


}
