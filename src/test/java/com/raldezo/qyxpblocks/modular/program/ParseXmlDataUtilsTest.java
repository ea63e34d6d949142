/*
 * Parses block XML with ParseXmlDataUtils and checks the model tree it builds: each hat block
 * becomes one top-level model whose list holds the blocks under it, and loop or port blocks keep
 * their inner blocks or inputs in their own lists. Values are read back with handingValueNode, and
 * the tests expect a nested reporter to win over the shadow in the same input. Apart from the
 * exported sample, the XML comes from the string helpers here and the builders shared with
 * ProgramUtilCB26Test.
 */
package com.raldezo.qyxpblocks.modular.program;

import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.block;
import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.num;
import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.program;
import static com.raldezo.qyxpblocks.modular.cb26.ProgramUtilCB26Test.sub;
import static org.junit.Assert.assertEquals;

import com.raldezo.qyxpblocks.base.AppConfig;
import com.raldezo.qyxpblocks.model.ProductListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** ParseXmlDataUtils on the editor's block shapes; bc01_sample.xml is the XML that assets/BC01.html exported in headless Chromium. */
@RunWith(RobolectricTestRunner.class)
public class ParseXmlDataUtilsTest {

    /**
     * Reads the exported sample from the test classpath as UTF-8 and trims it; a missing resource
     * makes getResourceAsStream give null, so readAllBytes throws a NullPointerException.
     */
    public static String sample() throws Exception {
        try (InputStream in = ParseXmlDataUtilsTest.class.getResourceAsStream("/bc01_sample.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * Flattens each model to its action, plus a space and parameter1 when that is not null, so one
     * assertion checks both order and parameters; action sound_play with parameter1 animal_dog
     * gives "sound_play animal_dog".
     */
    private static List<String> actions(List<NormalBlueDataModel> list) {
        List<String> out = new ArrayList<>();
        for (NormalBlueDataModel m : list) out.add(m.action + (m.parameter1 == null ? "" : " " + m.parameter1));
        return out;
    }

    @Test
    public void exportedProgramParsesIntoNestedModels() throws Exception {
        ParseXmlDataUtils utils = new ParseXmlDataUtils();
        List<NormalBlueDataModel> scripts = utils.handlerXml(sample());
        assertEquals(1, scripts.size());
        NormalBlueDataModel flag = scripts.get(0);
        assertEquals("event_whenflagclicked", flag.action);
        assertEquals("3JFCZEWG99RA2N1fXtz8", flag.selected_id);
        List<NormalBlueDataModel> body = flag.list;
        // The body is flat and in script order; the blocks inside the repeat and forever loops are
        // expected only in those blocks' own lists.
        assertEquals(List.of("wedo_motorspeed slow", "control_repeat", "motion_abcd_rotate", "motion_abcd_stop",
                "sound_play animal_dog", "sound_setvolumeto 50", "sound_changevolumeby -10", "control_forever"), actions(body));
        assertEquals(1200, body.get(4).times);
        NormalBlueDataModel repeat = body.get(1);
        assertEquals("2", utils.handingValueNode(repeat.value));
        assertEquals(List.of("wedo_motor_operators wedo_motor_operators_a1", "control_wait"), actions(repeat.list));
        assertEquals("1", utils.handingValueNode(repeat.list.get(0).value));
        assertEquals("0.5", utils.handingValueNode(repeat.list.get(1).value));
        NormalBlueDataModel rotate = body.get(2);
        assertEquals("TtBfcAOCGkYa88dtBSBn", rotate.selected_id);
        // The rotate block is no loop, yet its two motor operator inputs are expected in its own
        // list, not in the body.
        assertEquals(List.of("wedo_motor_operators wedo_motor_operators_b2", "wedo_motor_operators wedo_motor_operators_c1"),
                actions(rotate.list));
        assertEquals("2", utils.handingValueNode(rotate.list.get(0).value));
        assertEquals(List.of("wedo_motor_operators wedo_motor_operators_d2"), actions(body.get(7).list));
        assertEquals("5z98Gwgem8nAXtu57Gr9", repeat.selected_id);
    }

    /**
     * Wraps a reporter in a value input that also holds a math_number shadow of 9; no expected
     * value in these tests is 9, so reading back 9 would mean the shadow was taken instead of the
     * block.
     */
    private static String in(String name, String block) {
        return "<value name=\"" + name + "\"><shadow type=\"math_number\"><field name=\"NUM\">9</field></shadow>" + block + "</value>";
    }

    private static String op(String type, String a, String b) {
        return "<block type=\"" + type + "\">" + a + b + "</block>";
    }

    private static String var(String name) {
        return "<block type=\"data_variable\"><field name=\"VARIABLE\">" + name + "</field></block>";
    }

    @Test
    public void portBlocksTakeTheirOwnInputsPastAReporterInTheFirst() {
        ProductListModel product = new ProductListModel();
        product.setPid("18");
        AppConfig.productListModel = product;
        ParseXmlDataUtils utils = new ParseXmlDataUtils();
        for (String type : new String[]{"motion_porta", "motion_portb"}) {
            String angle = in("ANGLE", op("operator_add", num("NUM1", "2"), num("NUM2", "3")));
            // The speed input follows an ANGLE input holding a nested reporter; the speed must
            // still be found and land in port.block, while the angle, 2 + 3 = 5.0, lands in
            // port.value.
            NormalBlueDataModel port = utils.handlerXml(program(block(type, "<field name=\"STEERING_ENGINE\">A</field>"
                    + angle + num("MOTION_Speed", "60")))).get(0).list.get(0);
            assertEquals("A", port.parameter1);
            assertEquals("5.0", utils.handingValueNode(port.value));
            assertEquals("60", utils.handingValueNode(port.block));
        }
    }

    @Test
    public void valuesComeFromOperatorBlocksAndVariables() {
        // Expected results in order: 2 + 3 × 4 = 14.0; 10 − 9 ÷ 3 = 7.0; 7 mod 3 = 1; round 2.5 =
        // 3; abs −4 = 4.0; (5 > 3) and not (1 = 2) gives 1; (5 < 3) or an empty operand gives 0;
        // random from 4 to 4 can only be 4; the unset variable m reads 0.0.
        String[] exprs = {
                op("operator_add", num("NUM1", "2"), in("NUM2", op("operator_multiply", num("NUM1", "3"), num("NUM2", "4")))),
                op("operator_subtract", num("NUM1", "10"), in("NUM2", op("operator_divide", num("NUM1", "9"), num("NUM2", "3")))),
                op("operator_mod", num("NUM1", "7"), num("NUM2", "3")),
                op("operator_round", num("NUM", "2.5"), ""),
                op("operator_mathop", "<field name=\"OPERATOR\">abs</field>", num("NUM", "-4")),
                op("operator_and", in("OPERAND1", op("operator_gt", num("OPERAND1", "5"), num("OPERAND2", "3"))),
                        in("OPERAND2", op("operator_not", in("OPERAND", op("operator_equals", num("OPERAND1", "1"),
                                num("OPERAND2", "2"))), ""))),
                op("operator_or", in("OPERAND1", op("operator_lt", num("OPERAND1", "5"), num("OPERAND2", "3"))), ""),
                op("operator_random", num("FROM", "4"), num("TO", "4")),
                var("m")};
        String[] blocks = new String[exprs.length];
        for (int i = 0; i < exprs.length; i++) blocks[i] = "<block type=\"control_wait\">" + in("DURATION", exprs[i]);
        // Adds a variables list declaring n and m, and a comment on the hat block, for the parser
        // to get past; String.replace changes nothing if program() does not emit exactly these
        // strings.
        String xml = program(block("control_repeat", num("TIMES", "3") + sub(blocks)))
                .replace("<xml xmlns=\"https://developers.google.com/blockly/xml\">",
                        "<xml><variables><variable id=\"v1\">n</variable><variable id=\"v2\">m</variable></variables>")
                .replace("id=\"event_whenflagclicked\">", "id=\"event_whenflagclicked\"><comment pinned=\"false\">go</comment>");

        ParseXmlDataUtils utils = new ParseXmlDataUtils();
        List<NormalBlueDataModel> scripts = utils.handlerXml(xml);
        assertEquals(1, scripts.size());
        NormalBlueDataModel repeat = scripts.get(0).list.get(0);
        assertEquals("3", utils.handingValueNode(repeat.value));
        List<String> values = new ArrayList<>();
        for (NormalBlueDataModel wait : repeat.list) values.add(utils.handingValueNode(wait.value));
        // Add, subtract and abs are expected in decimal form, while mod, round and random are
        // expected as whole numbers.
        assertEquals(List.of("14.0", "7.0", "1", "3", "4.0", "1", "0", "4", "0.0"), values);
        // Both declared variables land in dataList, and m, declared second, is expected at 1.
        assertEquals(1, utils.containsInList("m"));
        assertEquals(2, utils.dataList.size());
    }
}
