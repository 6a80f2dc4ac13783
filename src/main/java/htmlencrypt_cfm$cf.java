/*
 * A custom tag that turns text into a run of %XX hex escapes and emits a script that unescapes it
 * and writes it with document.write. The text comes from attributes.INPUT when that exists.
 * Otherwise it comes from the tag body's generated content, which is cleared after encoding so the
 * plain body is not sent as well. In the attribute path, attributes.OUTPUT can name a caller
 * variable to receive the script instead of it being written out. Output-only mode is set on at
 * the start and off at the end.
 */
import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Asc;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;

public final class htmlencrypt_cfm$cf extends PageImpl {
   private final ImportDefintion[] imports;
   private Collection.Key[] keys;
   private CIPage[] subs;

   public htmlencrypt_cfm$cf(PageSource ps) {
      this.initKeys();
      this.imports = new ImportDefintion[0];
      this.udfs = new UDFProperties[0];
      this.setPageSource(ps);
   }

   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1577751875486L;
   }

   public final long getSourceLength() {
      return 1924L;
   }

   public final long getCompileTime() {
      return 1586422225962L;
   }

   public final int getHash() {
      return 720406910;
   }

   public final Object call(PageContext pc) throws Throwable {
      // The setting tag is taken from the pool and returned by reuse in the finally block.
      // Output-only mode is turned on here and turned off by the second setting tag at the end of
      // call.
      Setting settingtag$cfsetting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/htmlencrypt.cfm:1");

      try {
         settingtag$cfsetting.hasBody(false);
         settingtag$cfsetting.setEnablecfoutputonly("yes");
         settingtag$cfsetting.doStartTag();
         // SKIP_PAGE from the end tag aborts the page.
         if (settingtag$cfsetting.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(settingtag$cfsetting);
      }

      pc.write("\r\n\r\n\r\n\r\n");
      // This is the attribute path; the else branch below handles the tag body.
      if (ParameterExists.call(pc, "ATTRIBUTES.INPUT")) {
         pc.write("\r\n\t");
         // INPUT holds the text to encode, and OUTPUT collects the escaped result starting from
         // "".
         pc.us().set(this.keys[0], pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), this.keys[0]));
         pc.write("\r\n\t");
         pc.us().set(KeyConstants._OUTPUT, "");
         pc.write("\r\n\t");
         // EOF is the input length. When it is 0 the loop is skipped, and the emitted script
         // unescapes an empty string.
         pc.us().set(this.keys[1], Caster.toRef(Len.call(pc, pc.us().get(this.keys[0]))));
         pc.write("\r\n\t");
         boolean temp = Operator.compare(pc.us().get(this.keys[1]), 0.0D) > 0;
         if (temp) {
            pc.write("\r\n\t\t");
            // The loop counts from 1 to EOF inclusive in steps of 1. With EOF 3, i takes 1, 2 and
            // 3, and stops at 4 because 4 > 3.
            double from = 1.0D;
            double to = Caster.toDoubleValue(pc.us().get(this.keys[1]));
            double step = 1.0D;
            boolean up = step > 0.0D;
            temp = step != 0.0D;
            if (temp) {
               // The counter is mirrored into the page variable i through ref, because the body
               // reads the position back from scope via KeyConstants._I instead of from the local
               // double.
               VariableReference ref = VariableInterpreter.getVariableReference(pc, "i");
               ref.set(from);
               double i = from;

               do {
                  temp = up ? !(i > to) : i >= to;
                  if (!temp) {
                     break;
                  }

                  pc.write("\r\n\t\t\t");
                  // TEMPI first holds one character at position i, and then that character's
                  // numeric code via Asc.
                  pc.us().set(this.keys[2], Mid.call(pc,Caster.toString(pc.us().get(this.keys[0])), Caster.toDoubleValue(pc.us().get(KeyConstants._I)), 1.0D));
                  pc.write("\r\n\t\t\t");
                  pc.us().set(this.keys[2], Caster.toRef(Asc.call(pc, Caster.toString(pc.us().get(this.keys[2])))));
                  pc.write("\r\n\t\t\t");
                  // Code 13, a carriage return, is skipped entirely, so carriage returns are
                  // dropped from the output while other characters are kept.
                  temp = Operator.compare(pc.us().get(this.keys[2]), 13.0D) == 0;
                  if (!temp) {
                     pc.write("\r\n\t\t\t\t");
                     // The code is converted to base 16, and a single digit is padded with "0". A
                     // tab (9) becomes "09" and "A" (65) becomes "41", so OUTPUT gains "%09" or
                     // "%41".
                     pc.us().set(this.keys[2], FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(this.keys[2])), 16.0D));
                     pc.write("\r\n\t\t\t\t");
                     temp = Operator.compare(Len.call(pc, pc.us().get(this.keys[2])), 1.0D) == 0;
                     if (temp) {
                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(this.keys[2], "0" + Caster.toString(pc.us().get(this.keys[2])));
                        pc.write("\r\n\t\t\t\t");
                     }

                     pc.write("\r\n\t\t\t\t");
                     pc.us().set(KeyConstants._OUTPUT, Caster.toString(pc.us().get(KeyConstants._OUTPUT)) + '%' + Caster.toString(pc.us().get(this.keys[2])));
                     pc.write("\r\n\t\t\t");
                  }

                  pc.write("\r\n\t\t");
                  // Advancing through ref keeps the page variable i and the local counter equal
                  // for the next bound check.
                  ref.set(i += step);
               } while(true);
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\t");
         if (ParameterExists.call(pc, "ATTRIBUTES.OUTPUT")) {
            pc.write("\r\n\t\t");
            // When attributes.OUTPUT is present, its value names a caller variable that receives
            // the whole script, and nothing is written to the response.
            pc.setVariable("caller." + Caster.toString(pc.get(pc.us().getCollection(KeyConstants._ATTRIBUTES), KeyConstants._OUTPUT)), "<script>document.write(unescape('" + Caster.toString(pc.us().get(KeyConstants._OUTPUT)) + "'));</script>");
            pc.write("\r\n\t");
         } else {
            pc.write("\r\n\t\t");
            // Without attributes.OUTPUT, the script is written directly inside an output block.
            pc.outputStart();

            try {
               pc.write("<script>document.write(unescape('");
               pc.write(Caster.toString(pc.us().get(KeyConstants._OUTPUT)));
               pc.write("'));</script>");
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n");
      } else {
         pc.write("\r\n\t");
         // The body path does anything only when thisTag.GENERATEDCONTENT is not empty.
         boolean temp = Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG), this.keys[3]), "") != 0;
         if (temp) {
            pc.write("\r\n\t\t");
            // In start mode nothing happens. Encoding is done in any other execution mode, when
            // the body content is available.
            temp = Operator.compare(pc.get(pc.us().getCollection(KeyConstants._THISTAG), this.keys[4]), "start") == 0;
            if (temp) {
               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n\t\t\t");
               // This is the same per-character encoding as the attribute path, applied to the
               // generated body content.
               pc.us().set(this.keys[0], pc.get(pc.us().getCollection(KeyConstants._THISTAG), this.keys[3]));
               pc.write("\r\n\t\t\t");
               pc.us().set(KeyConstants._OUTPUT, "");
               pc.write("\r\n\t\t\t");
               pc.us().set(this.keys[1], Caster.toRef(Len.call(pc, pc.us().get(this.keys[0]))));
               pc.write("\r\n\t\t\t");
               temp = Operator.compare(pc.us().get(this.keys[1]), 0.0D) > 0;
               if (temp) {
                  pc.write("\r\n\t\t\t\t");
                  double from1 = 1.0D;
                  double to1 = Caster.toDoubleValue(pc.us().get(this.keys[1]));
                  double step1 = 1.0D;
                  boolean up1 = step1 > 0.0D;
                  temp = step1 != 0.0D;
                  if (temp) {
                     VariableReference ref1 = VariableInterpreter.getVariableReference(pc, "i");
                     ref1.set(from1);
                     double i = from1;

                     do {
                        temp = up1 ? !(i > to1) : i >= to1;
                        if (!temp) {
                           break;
                        }

                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(this.keys[2], Mid.call(pc, Caster.toString(pc.us().get(this.keys[0])), Caster.toDoubleValue(pc.us().get(KeyConstants._I)), 1.0D));
                        pc.write("\r\n\t\t\t\t\t");
                        pc.us().set(this.keys[2], Caster.toRef(Asc.call(pc,Caster.toString(pc.us().get(this.keys[2])))));
                        pc.write("\r\n\t\t\t\t\t");
                        temp = Operator.compare(pc.us().get(this.keys[2]), 13.0D) == 0;
                        if (!temp) {
                           pc.write("\r\n\t\t\t\t\t\t");
                           pc.us().set(this.keys[2], FormatBaseN.call(pc, Caster.toDoubleValue(pc.us().get(this.keys[2])), 16.0D));
                           pc.write("\r\n\t\t\t\t\t\t");
                           temp = Operator.compare(Len.call(pc, pc.us().get(this.keys[2])), 1.0D) == 0;
                           if (temp) {
                              pc.write("\r\n\t\t\t\t\t\t\t");
                              pc.us().set(this.keys[2], "0" + Caster.toString(pc.us().get(this.keys[2])));
                              pc.write("\r\n\t\t\t\t\t\t");
                           }

                           pc.write("\r\n\t\t\t\t\t\t");
                           pc.us().set(KeyConstants._OUTPUT, Caster.toString(pc.us().get(KeyConstants._OUTPUT)) + '%' + Caster.toString(pc.us().get(this.keys[2])));
                           pc.write("\r\n\t\t\t\t\t");
                        }

                        pc.write("\r\n\t\t\t\t");
                        ref1.set(i += step1);
                     } while(true);
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t\t");
               // GENERATEDCONTENT is cleared so the plain body is not sent in addition to the
               // script written next.
               pc.set(pc.touch(pc.us(), KeyConstants._THISTAG), this.keys[3], "");
               pc.write("\r\n\t\t\t");
               pc.outputStart();

               try {
                  pc.write("<script>document.write(unescape('");
                  pc.write(Caster.toString(pc.us().get(KeyConstants._OUTPUT)));
                  pc.write("'));</script>");
               } finally {
                  pc.outputEnd();
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n");
      }

      pc.write("\r\n");
      // Output-only mode is turned off again, matching the setting tag at the top of call.
      Setting settingtag$cfsetting1 = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/WEB-INF/lucee/customtags/htmlencrypt.cfm:68");

      try {
         settingtag$cfsetting1.hasBody(false);
         settingtag$cfsetting1.setEnablecfoutputonly("no");
         settingtag$cfsetting1.doStartTag();
         if (settingtag$cfsetting1.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance(Abort.SCOPE_PAGE);
         }
      } finally {
         ((PageContextImpl)pc).reuse(settingtag$cfsetting1);
      }

      // Nothing further is written, and call returns null.
      pc.write("");
      return null;
   }

   /**
    * With no functions registered, udfCall returns null, threadCall does nothing, and
    * udfDefaultValue returns its argument.
    */
   public final Object udfCall(PageContext pc, UDF udf, int udfIndex) throws Throwable {
      return null;
   }

   public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
   }

   public final Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
      return defaultValue;
   }

   /**
    * Each key's position here defines its keys[n] index in call.
    */
   private final void initKeys() {
      this.keys = new Collection.Key[]{KeyImpl.intern("INPUT"), KeyImpl.intern("EOF"), KeyImpl.intern("TEMPI"), KeyImpl.intern("GENERATEDCONTENT"), KeyImpl.intern("EXECUTIONMODE")};
   }
}
