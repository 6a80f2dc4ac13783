/*
 * Renders the member roster of one federation, or the list of empires that applied to join it, and
 * lets a leader of the viewer's own federation accept or reject an applicant or kick a member. A
 * request flows through one long `call`: a guard that needs the IHASRUNFLAG variable set by the
 * including page, validation of `url.FID`, a lookup of the federation name and UW state under
 * read-only locks, a leader check, and then the optional accept, reject or kick actions. Those
 * actions write to the `user`, `fed_apply`, `fed_log`, ship and events tables. After that, the
 * page queries up to 40 rows and draws the table with sort and paging links. All state passes
 * through unscoped variables such as LEADERFLAG and ERRORMSG, so each branch depends on flags set
 * earlier in the same request. `initKeys` must fill the key table before `call` runs, because
 * every scope lookup indexes into it.
 */
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.FormatBaseN;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.string.Asc;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Mid;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * A single page class with no user-defined functions; the runtime calls `call` once per request.
 * The class reads and writes only the page context's scopes and a shared key table.
 */
public final class f_fed_member_cfm$cf extends PageImpl {

        /**
         * Set to an empty array in the constructor; `getImportDefintions` builds its own empty
         * array and does not read this field.
         */
        private final ImportDefintion[] imports;
        /**
         * Interned scope keys indexed by position throughout `call`; built once by `initKeys`.
         * Each index must match the slot assigned there, so reordering that method would silently
         * change which variable every lookup reads.
         */
        private Collection.Key[] keys;
        private CIPage[] subs;

        /**
         * Keys are built first so the array exists before anything can use it; the page has no
         * imports and no functions, so both arrays are empty.
         */
        public f_fed_member_cfm$cf(PageSource source) {

                initKeys();
                this.imports=new ImportDefintion[]{};
                this.udfs=new UDFProperties[]{};
                this.setPageSource(source);
        }

        /**
         * Each of these metadata getters returns a fixed literal and does no work at run time.
         */
        public final long getVersion(){
                return -3667992527742311643L;
        }

        public final lucee.runtime.component.ImportDefintion[] getImportDefintions() {
                return new lucee.runtime.component.ImportDefintion[]{};
        }

        public final long getSourceLastModified() {
                return 1587211312259L;
        }

        public final long getSourceLength() {
                return 19421L;
        }

        public final long getCompileTime() {
                return 1587269189193L;
        }

        public final int getHash() {
                return -1201671702;
        }

        /**
         * Writes the whole response to the page context and always returns null; early exits
         * happen through the abort tag, which throws when the end tag asks to skip the page.
         */
        public final Object call(PageContext pc) throws Throwable {


  // Compares against "NO", so this branch runs only when IHASRUNFLAG is undefined, which is the
  // case when the page is requested on its own rather than included. It then prints a short notice
  // and aborts before anything else is written.
  if (Operator.compare(ParameterExists.call(pc , ("IHASRUNFLAG")),"NO")  == 0){
    pc.outputStart();
    try {
      pc.write("Direct access violation");
    } finally {
      pc.outputEnd();
    }
    Abort _tag0=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_fed_member.cfm:1");
    try{
      _tag0.doStartTag();
      if(_tag0.doEndTag()==Tag.SKIP_PAGE)
        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
    }
    finally {
      ((PageContextImpl)pc).reuse(_tag0);
    }
  }
  pc.write("\r\n");
  pc.outputStart();
  try {
    pc.write("<br><font class=ft>");
    // Every user-facing label is read with Evaluate from an application variable whose name ends
    // in the XW value. For example, if XW were "en", the heading would be
    // `application.langc458_en` when `url.CO` is present (applicant view) and `langc459_en`
    // otherwise.
    if(ParameterExists.call(pc , ("url.CO"))) {
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc458_"+Caster.toString(pc.us().get(keys[0])))})));
    }
    else 
    {
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc459_"+Caster.toString(pc.us().get(keys[0])))})));
    }
    pc.write("</font><br><br>");
  } finally {
    pc.outputEnd();
  }
  pc.write("\r\n\r\n");
  // Caps federation size for the accept branch below: an applicant is refused once the member
  // count reaches 20.
  pc.us().set(keys[1],ConstantsDouble._20);
  pc.write("\r\n\r\n");
  // Without `url.FID` nothing else on the page can run, so only the expired notice is shown.
  if(Operator.compare(ParameterExists.call(pc , ("url.FID")),"NO")  == 0) {
    pc.write("\r\n\t");
    pc.outputStart();
    try {
      pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>This page has expired !</td></tr></table></td></tr></table><br><br><br>");
    } finally {
      pc.outputEnd();
    }
    pc.write("\r\n");
  }
  else 
  if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[2])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[2]),",") || Operator.ct(pc.urlScope().get(keys[2]),".") || Operator.ct(pc.urlScope().get(keys[2]),(" "))) {
    pc.write("\r\n\t");
    pc.outputStart();
    try {
      pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
      pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc304_"+Caster.toString(pc.us().get(keys[0])))})));
      pc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
    } finally {
      pc.outputEnd();
    }
    pc.write("\r\n");
  }
  else {
    pc.write("\r\n");
    // Read-only lock named after the application plus "_fed_" and the FID. Application variables
    // for that federation are read under it, and the lock waits up to 20 seconds.
    Lock _tag1=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_fed_member.cfm:11");
    try{
      _tag1.setName(Caster.toString(pc.applicationScope().get(keys[3]))+"_fed_"+Caster.toString(pc.urlScope().get(keys[2])));
      _tag1.setType("ReadOnly");
      _tag1.setTimeout("20");
      _tag1.setId("88456");
      int _eval1=_tag1.doStartTag();
      if(_eval1!=Tag.SKIP_BODY) {
        pc.initBody(_tag1,_eval1);
        try{
          while(true){
            pc.write("\r\n\t");
            // F_NAME is set only if the application has a cached name for this federation; the
            // check just after uses its absence to mean the federation does not exist.
            if(IsDefined.call(pc ,("application.s_getvalue_fed_"+Caster.toString(pc.urlScope().get(keys[2]))))) {
              pc.write("\r\n\t\t");
              pc.us().set(keys[4],Evaluate.call(pc,new Object[]{("application.s_getvalue_fed_"+Caster.toString(pc.urlScope().get(keys[2])))}));
              pc.write("\r\n\t");
            }
            pc.write("\r\n");
            int _tag1_doAfterBody = _tag1.doAfterBody();

            // The lock body runs once, because the loop repeats only if the tag asks to evaluate
            // its body again.
            if(_tag1_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
          }
        }
        catch(Throwable t){
          _tag1.doCatch(t);
        }finally{
          if(_eval1!=Tag.EVAL_BODY_INCLUDE)
            pc.popBody();
          _tag1.doFinally();
        }
      }
      if(_tag1.doEndTag()==Tag.SKIP_PAGE)
        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
    }
    finally {
      ((PageContextImpl)pc).reuse(_tag1);
    }
    pc.write("\r\n");
    // ParameterExists looks for F_NAME in any scope, so an unknown FID ends the page with a single
    // message and no database access.
    if(Operator.compare(ParameterExists.call(pc , ("F_NAME")),"NO")  == 0) {
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd161_"+Caster.toString(pc.us().get(keys[0])))})));
        pc.write("</td></tr></table></td></tr></table><br><br><br>");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n");
    }
    else {
      pc.write("\r\n\r\n\t");
      // Defaults to 0 and is raised to 1 only when the UW state below marks the viewer's own
      // federation; accept and kick both refuse while it is 1.
      pc.us().set(keys[5],ConstantsDouble._0);
      pc.write("\r\n\t");
      Lock _tag2=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_fed_member.cfm:21");
      try{
        // The lock is per server: the application name plus "_uw" plus the session's SERVER value.
        // It has a shorter 5 second timeout than the federation lock.
        _tag2.setName(Caster.toString(pc.applicationScope().get(keys[3]))+"_uw"+Caster.toString(pc.sessionScope().get(keys[6])));
        _tag2.setType("ReadOnly");
        _tag2.setTimeout("5");
        _tag2.setId("52486");
        int _eval2=_tag2.doStartTag();
        if(_eval2!=Tag.SKIP_BODY) {
          pc.initBody(_tag2,_eval2);
          try{
            while(true){
              pc.write("\r\n\t\t");
              // Reads `application.uwflag<SERVER>` with no existence check, unlike the fedid
              // variable tested just after.
              pc.us().set(keys[7],Evaluate.call(pc,new Object[]{("application.uwflag"+Caster.toString(pc.sessionScope().get(keys[6])))}));
              pc.write("\r\n\t\t");
              if(IsDefined.call(pc ,("application.uw"+Caster.toString(pc.sessionScope().get(keys[6]))+"_fedid"))) {
                pc.write("\r\n\t\t\t");
                // Both conditions must hold: the UW flag equals 1 and the stored UW federation id
                // equals the viewer's session FED. When the UW flag is 0, or the ids differ,
                // UWOVERMINDFEDFLAG stays 0.
                if(Operator.compare(pc.us().get(keys[7]),1.0)  == 0 && Operator.compare(Evaluate.call(pc,new Object[]{("application.uw"+Caster.toString(pc.sessionScope().get(keys[6]))+"_fedid")}),pc.sessionScope().get(keys[8])) == 0) {
                  pc.write("\r\n\t\t\t\t");
                  pc.us().set(keys[5],ConstantsDouble._1);
                  pc.write("\r\n\t\t\t");
                }
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t");
              int _tag2_doAfterBody = _tag2.doAfterBody();

              if(_tag2_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
            }
          }
          catch(Throwable t){
            _tag2.doCatch(t);
          }finally{
            if(_eval2!=Tag.EVAL_BODY_INCLUDE)
              pc.popBody();
            _tag2.doFinally();
          }
        }
        if(_tag2.doEndTag()==Tag.SKIP_PAGE)
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
      }
      finally {
        ((PageContextImpl)pc).reuse(_tag2);
      }
      pc.write("\r\n\r\n\t");
      // LEADERFLAG gates every write action on the page; it starts at 0 for each request.
      pc.us().set(keys[9],ConstantsDouble._0);
      pc.write("\r\n\t");
      // The leader query runs only when the viewer is looking at their own federation, so
      // LEADERFLAG can be 1 only there. This also means query `f` exists whenever LEADERFLAG is 1,
      // which the accept branch relies on when it reads `f.FEDTAG`.
      if(Operator.compare(pc.sessionScope().get(keys[8]),pc.urlScope().get(keys[2]))  == 0) {
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
          Query _tag3=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:32");
          try{
            _tag3.hasBody(true);
            _tag3.setDatasource(pc.us().get(keys[10]));
            _tag3.setName("f");
            int _eval3=_tag3.doStartTag();
            if(_eval3!=Tag.SKIP_BODY) {
              pc.initBody(_tag3,_eval3);
              try{
                while(true){
                  pc.write("select leader,leader2,leader3,fedtag from fed where id=");
                  pc.writePSQ(Caster.toString(pc.urlScope().get(keys[2])));
                  int _tag3_doAfterBody = _tag3.doAfterBody();

                  if(_tag3_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                }
              }
              catch(Throwable t){
                _tag3.doCatch(t);
              }finally{
                if(_eval3!=Tag.EVAL_BODY_INCLUDE)
                  pc.popBody();
                _tag3.doFinally();
              }
            }
            if(_tag3.doEndTag()==Tag.SKIP_PAGE)
              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pc).reuse(_tag3);
          }
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n\t\t");
        // The viewer counts as a leader if their session USERID matches any of the three leader
        // columns, so up to three accounts share leader rights.
        if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F),keys[11]),pc.sessionScope().get(keys[12])) == 0 || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F),keys[13]),pc.sessionScope().get(keys[12])) == 0 || Operator.compare(pc.get(pc.us().getCollection(KeyConstants._F),keys[14]),pc.sessionScope().get(keys[12])) == 0) {
          pc.write("\r\n\t\t\t");
          pc.us().set(keys[9],ConstantsDouble._1);
          pc.write("\r\n\t\t");
        }
        pc.write("\r\n\t");
      }
      pc.write("\r\n\r\n");
      // First step of a kick: `url.TO2` names the target. This branch only builds a Yes/No
      // confirmation into ERRORMSG and changes no data.
      if(ParameterExists.call(pc , ("url.TO2"))) {
        pc.write("\r\n\t");
        // An invalid TO2 (non-numeric or containing a comma, period or space) just skips the
        // confirmation, with no message.
        if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[15])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[15]),",") || Operator.ct(pc.urlScope().get(keys[15]),".") || Operator.ct(pc.urlScope().get(keys[15]),(" "))) {
          pc.write("\r\n\t");
        }
        else {
          pc.write("\r\n\t\t");
          pc.outputStart();
          try {
            Query _tag4=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:41");
            try{
              _tag4.hasBody(true);
              _tag4.setDatasource(pc.us().get(keys[10]));
              _tag4.setName("u");
              int _eval4=_tag4.doStartTag();
              if(_eval4!=Tag.SKIP_BODY) {
                pc.initBody(_tag4,_eval4);
                try{
                  while(true){
                    pc.write("select nic from `user` where id=");
                    pc.writePSQ(Caster.toString(pc.urlScope().get(keys[15])));
                    int _tag4_doAfterBody = _tag4.doAfterBody();

                    if(_tag4_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                  }
                }
                catch(Throwable t){
                  _tag4.doCatch(t);
                }finally{
                  if(_eval4!=Tag.EVAL_BODY_INCLUDE)
                    pc.popBody();
                  _tag4.doFinally();
                }
              }
              if(_tag4.doEndTag()==Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl)pc).reuse(_tag4);
            }
          }
          finally {
            pc.outputEnd();
          }
          pc.write("\r\n\t\t");
          // If no user matches TO2, nothing is set and no prompt appears.
          if(Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(KeyConstants._U)),0.0)  > 0) {
            pc.write("\r\n\t\t\t");
            // Builds the prompt in four steps. The Yes link repeats the current `f` (URL-encoded)
            // and FID and carries the target as `co2` without `co`, which leads a later request
            // into the kick branch. The No link drops the target and returns to the roster.
            pc.us().set(keys[16],(("Kick "+Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[17])))+" from federation ?<br><a href=")+Caster.toString(pc.us().get(keys[18]))+"?");
            pc.us().set(keys[16],(((((((((Caster.toString(pc.us().get(keys[16]))+escapeHtmlAttr(pc.urlScope().get(keys[19])))+"f=")+encodeUrlParam(pc.urlScope().get(KeyConstants._F)))+"&fid=")+Caster.toString(pc.urlScope().get(keys[2])))+"&co2=")+Caster.toString(pc.urlScope().get(keys[15])))+">Yes</a> . <a href=")+Caster.toString(pc.us().get(keys[18])))+"?");
            pc.us().set(keys[16],Caster.toString(pc.us().get(keys[16]))+escapeHtmlAttr(pc.urlScope().get(keys[19])));
            pc.us().set(keys[16],((Caster.toString(pc.us().get(keys[16]))+"&fid=")+Caster.toString(pc.urlScope().get(keys[2])))+">No</a>");
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n");
      }
      pc.write("\r\n");
      // Write actions need both a leader and a `url.CO2` target. With `url.CO` present the request
      // is an accept or reject of an applicant; without it, the request is a kick.
      if(Operator.compare(pc.us().get(keys[9]),1.0)  == 0 && ParameterExists.call(pc , ("url.CO2"))) {
        pc.write("\r\n\t");
        if(ParameterExists.call(pc , ("url.CO2"))) {
          pc.write("\r\n\t\t");
          // Here an invalid CO2 aborts the page with no message. The CO2 checks further down
          // therefore never see commas, periods or spaces.
          if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[20])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[20]),",") || Operator.ct(pc.urlScope().get(keys[20]),".") || Operator.ct(pc.urlScope().get(keys[20]),(" "))) {
            Abort _tag5=(Abort) ((PageContextImpl)pc).use("lucee.runtime.tag.Abort","cfabort",0,"/var/www/html/ucc/f_fed_member.cfm:49");
            try{
              _tag5.doStartTag();
              if(_tag5.doEndTag()==Tag.SKIP_PAGE)
                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
            finally {
              ((PageContextImpl)pc).reuse(_tag5);
            }
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n\t");
        if(ParameterExists.call(pc , ("url.CO"))) {
          pc.write("\r\n\t\t");
          // Resets any non-numeric CO to 0, so unexpected values fall into the reject branch
          // rather than the accept branch.
          if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[21])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[21]),(" "))) {
            pc.urlScope().set(keys[21],ConstantsDouble._0);
          }
          pc.write("\r\n\t\t");
          // CO equal to 0 rejects the application of user CO2.
          if(Operator.compare(pc.urlScope().get(keys[21]),0.0)  == 0) {
            pc.write(" \r\n\t\t\t");
            pc.outputStart();
            try {
              Query _tag6=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:54");
              try{
                _tag6.hasBody(true);
                _tag6.setDatasource(pc.us().get(keys[10]));
                _tag6.setName("check");
                int _eval5=_tag6.doStartTag();
                if(_eval5!=Tag.SKIP_BODY) {
                  pc.initBody(_tag6,_eval5);
                  try{
                    while(true){
                      // The `testfed` subselect returns the federation the user applied to. This
                      // query only tests that the user row exists, through the record count below.
                      pc.write("select nic, fedid, (select fedid from fed_apply where userid=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                      pc.write(") as testfed from `user` where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                      int _tag6_doAfterBody = _tag6.doAfterBody();

                      if(_tag6_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                    }
                  }
                  catch(Throwable t){
                    _tag6.doCatch(t);
                  }finally{
                    if(_eval5!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    _tag6.doFinally();
                  }
                }
                if(_tag6.doEndTag()==Tag.SKIP_PAGE)
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pc).reuse(_tag6);
              }
            }
            finally {
              pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");
            // No user row for CO2 produces the langd162 message and no changes.
            if(Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(keys[22])),0.0)  == 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],Evaluate.call(pc,new Object[]{("application.langd162_"+Caster.toString(pc.us().get(keys[0])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else {
              pc.write("\r\n\t\t\t\t");
              if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[20])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[20]),(" "))) {
                pc.urlScope().set(keys[20],ConstantsDouble._0);
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query _tag7=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:61");
                try{
                  _tag7.hasBody(true);
                  _tag7.setDatasource(pc.us().get(keys[10]));
                  int _eval6=_tag7.doStartTag();
                  if(_eval6!=Tag.SKIP_BODY) {
                    pc.initBody(_tag7,_eval6);
                    try{
                      while(true){
                        // Deletes all of the user's applications and logs a type 7 event. The
                        // events table name is "events" plus the last character of the target id
                        // plus the session SERVER; for example, CO2 1234 on server 3 writes to
                        // `events43`.
                        pc.write("\r\n                    delete from fed_apply where userid=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(";\r\n                    insert into events");
                        pc.writePSQ(Right.call(pc ,Caster.toString(pc.urlScope().get(keys[20])),1.0));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
                        pc.write(" (userid, datetime, type, name) values (");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(",now(),7,'Application to join <b>");
                        // The event text embeds F_NAME, the federation name read under the first
                        // lock.
                        pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                        pc.write("</b> (Federation) have been rejected');\r\n\t\t\t\t");
                        int _tag7_doAfterBody = _tag7.doAfterBody();

                        if(_tag7_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                      }
                    }
                    catch(Throwable t){
                      _tag7.doCatch(t);
                    }finally{
                      if(_eval6!=Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                      _tag7.doFinally();
                    }
                  }
                  if(_tag7.doEndTag()==Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
                finally {
                  ((PageContextImpl)pc).reuse(_tag7);
                }
              }
              finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              // The result message is the applicant's name followed by a localized label; it is
              // shown later through the ERRORMSG box.
              pc.us().set(keys[16],Caster.toString(pc.get(pc.us().getCollection(keys[22]),keys[17]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{("application.langc460_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            pc.write("\r\n\r\n\t\t");
          }
          else 
          if(Operator.compare(pc.urlScope().get(keys[21]),1.0)  == 0) {
            pc.write(" \r\n\t\t\t");
            if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[20])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[20]),(" "))) {
              pc.urlScope().set(keys[20],ConstantsDouble._0);
            }
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              Query _tag8=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:71");
              try{
                _tag8.hasBody(true);
                _tag8.setDatasource(pc.us().get(keys[10]));
                _tag8.setName("check");
                int _eval7=_tag8.doStartTag();
                if(_eval7!=Tag.SKIP_BODY) {
                  pc.initBody(_tag8,_eval7);
                  try{
                    while(true){
                      // Collects four facts in one query: the applicant's name and current
                      // federation, the time of any `fed_log` entry tying this user to the
                      // viewer's federation (`LIMIT 0,1` keeps one), the federation the user
                      // applied to, and the current member count of the viewer's federation.
                      pc.write("\r\n                SELECT\r\n            \t\tnic,\r\n            \t\tfedid,\r\n            \t\t(select datetime from fed_log where userid=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                      pc.write(" and fedid=");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                      pc.write(" LIMIT 0,1) as log,\r\n            \t\t(select fedid from fed_apply where userid=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                      pc.write(") as testfed,\r\n            \t\t(select count(id) from `user` where fedid=");
                      pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                      pc.write(") as totalmember\r\n            \tFROM\r\n            \t\t`user`\r\n        \t\tWHERE\r\n        \t\t\tid = ");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                      pc.write("\r\n    \t\t");
                      int _tag8_doAfterBody = _tag8.doAfterBody();

                      if(_tag8_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                    }
                  }
                  catch(Throwable t){
                    _tag8.doCatch(t);
                  }finally{
                    if(_eval7!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    _tag8.doFinally();
                  }
                }
                if(_tag8.doEndTag()==Tag.SKIP_PAGE)
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pc).reuse(_tag8);
              }
            }
            finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t\t");
            // The checks after the query run in order and the first one that matches wins. A
            // missing user is handled first, so the later checks can read columns of the `check`
            // query safely.
            if(Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(keys[22])),0.0)  == 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],Evaluate.call(pc,new Object[]{("application.langd162_"+Caster.toString(pc.us().get(keys[0])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.get(pc.us().getCollection(keys[22]),keys[23]),"")  != 0 || Operator.compare(pc.get(pc.us().getCollection(keys[22]),KeyImpl.intern("TESTFED")),pc.sessionScope().get(keys[8])) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],"This page has expired !");
              pc.write("\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.get(pc.us().getCollection(keys[22]),KeyConstants._LOG),"")  != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[24],Caster.toRef(DateDiff.call(pc ,"d",Caster.toDate(pc.get(pc.us().getCollection(keys[22]),KeyConstants._LOG), pc.getTimeZone()),Now.call(pc ))));
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[25],Operator.minusRef(ConstantsDouble._7,pc.us().get(keys[24])));
              pc.write("\r\n\t\t\t\t");
              if(Operator.compare(pc.us().get(keys[25]),1.0) < 0) {
                pc.us().set(keys[25],ConstantsDouble._1);
              }
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],((Caster.toString(Evaluate.call(pc,new Object[]{("application.langd163_"+Caster.toString(pc.us().get(keys[0])))}))+" ")+Caster.toString(pc.us().get(keys[25]))+" ")+Caster.toString( Evaluate.call(pc,new Object[]{("application.langc461_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.get(pc.us().getCollection(keys[22]),keys[26]),pc.us().get(keys[1])) >= 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],((Caster.toString(Evaluate.call(pc,new Object[]{("application.langc462_"+Caster.toString(pc.us().get(keys[0])))}))+" ")+Caster.toString(pc.us().get(keys[1]))+" ")+Caster.toString( Evaluate.call(pc,new Object[]{("application.langd164_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.us().get(keys[5]),1.0)  == 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],"Unable to perform this until Galactic Crisis is over");
              pc.write("\r\n\t\t\t");
            }
            else {
              pc.write("\r\n\t\t\t\t");
              if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[20])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[20]),(" "))) {
                pc.urlScope().set(keys[20],ConstantsDouble._0);
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query _tag9=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:101");
                try{
                  _tag9.hasBody(true);
                  _tag9.setDatasource(pc.us().get(keys[10]));
                  int _eval8=_tag9.doStartTag();
                  if(_eval8!=Tag.SKIP_BODY) {
                    pc.initBody(_tag9,_eval8);
                    try{
                      while(true){
                        // Moves the user into the federation, copies the federation tag from query
                        // `f`, stamps the join time and resets `s_outpost2`. `fedvote` is cleared
                        // only when the server type is "GC".
                        pc.write("\r\n\t\t\t\tupdate `user` set fedid=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        if(Operator.compare(pc.applicationScope().get(keys[27]),"GC") == 0) {
                          pc.write(", fedvote=null");
                        }
                        pc.write(", fedtag=");
                        pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._F),keys[28])));
                        pc.write(", fedjoin=");
                        pc.writePSQ(Caster.toString( Now.call(pc )));
                        pc.write(", s_outpost2=0 where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        // Updates the per-server ship table the same way. Then all of the user's
                        // pending applications are removed, and an approval event is written to
                        // the same suffixed events table that the reject branch uses.
                        pc.write(";\r\n                update ship_usero");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
                        pc.write(" set fed=");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        pc.write(" where userid=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(";\r\n\t\t\t\t\r\n\t\t\t\tdelete from fed_apply where userid=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(";\r\n\t\t\t\tinsert into events");
                        pc.writePSQ(Right.call(pc ,Caster.toString(pc.urlScope().get(keys[20])),1.0));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
                        pc.write(" (userid, datetime, type, name) values (");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(", ");
                        // The join time here is formatted through CreateODBCDateTime, while the
                        // reject and kick events use SQL `now()`.
                        pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc ,Now.call(pc ))));
                        pc.write(",7,'Application to join ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                        pc.write(" (Federation) is approved');\r\n\t\t\t\t");
                        int _tag9_doAfterBody = _tag9.doAfterBody();

                        if(_tag9_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                      }
                    }
                    catch(Throwable t){
                      _tag9.doCatch(t);
                    }finally{
                      if(_eval8!=Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                      _tag9.doFinally();
                    }
                  }
                  if(_tag9.doEndTag()==Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
                finally {
                  ((PageContextImpl)pc).reuse(_tag9);
                }
              }
              finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              // Success message: the applicant's name followed by the localized approval label.
              pc.us().set(keys[16],Caster.toString(pc.get(pc.us().getCollection(keys[22]),keys[17]))+" "+Caster.toString(Evaluate.call(pc,new Object[]{("application.langc463_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        }
        else 
        if(ParameterExists.call(pc , ("url.CO2"))) {
          pc.write("\r\n\r\n\t\t");
          if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[20])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[20]),",") || Operator.ct(pc.urlScope().get(keys[20]),".") || Operator.ct(pc.urlScope().get(keys[20]),(" "))) {
            pc.write("\r\n\t\t\t");
            pc.outputStart();
            try {
              pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center>\r\n\t\t\t\t<table border=0><tr><td class=cw>");
              pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langc304_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("</td></tr></table></td></tr></table>&nbsp;<br>\r\n\t\t\t");
            } finally {
              pc.outputEnd();
            }
            pc.write("\r\n\t\t");
          }
          else {
            pc.write("\r\n\r\n\t\t\t");
            pc.outputStart();
            try {
              Query _tag10=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:120");
              try{
                _tag10.hasBody(true);
                _tag10.setDatasource(pc.us().get(keys[10]));
                _tag10.setName("u");
                int _eval9=_tag10.doStartTag();
                if(_eval9!=Tag.SKIP_BODY) {
                  pc.initBody(_tag10,_eval9);
                  try{
                    while(true){
                      // `lastaccess` serves two rules: the tournament lock and the leader
                      // inactivity rule.
                      pc.write("select nic,fedid,lastaccess from `user` where id=");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                      int _tag10_doAfterBody = _tag10.doAfterBody();

                      if(_tag10_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                    }
                  }
                  catch(Throwable t){
                    _tag10.doCatch(t);
                  }finally{
                    if(_eval9!=Tag.EVAL_BODY_INCLUDE)
                      pc.popBody();
                    _tag10.doFinally();
                  }
                }
                if(_tag10.doEndTag()==Tag.SKIP_PAGE)
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
              }
              finally {
                ((PageContextImpl)pc).reuse(_tag10);
              }
            }
            finally {
              pc.outputEnd();
            }
            pc.write("\r\n\r\n\t\t\t");
            // During a tournament, that is once `application.server<SERVER>_tournament_start` is
            // at or before now, a member who was active in the last 10 hours cannot be kicked.
            // DISALLOWLEAVEFED is set to 1 for them.
            if(IsDefined.call(pc ,"application.server"+Caster.toString(pc.sessionScope().get(keys[6]))+"_tournament_start")) {
              pc.write("\r\n\t\t\t\t");
              if(Operator.compare(Evaluate.call(pc,new Object[]{("application.server"+Caster.toString(pc.sessionScope().get(keys[6]))+"_tournament_start")}), (java.util.Date) Now.call(pc )) <= 0) {
                pc.write("\r\n\t\t\t\t\t");
                if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[29]),"")  != 0) {
                  pc.write("\r\n\t\t\t\t\t\t");
                  // DateDiff("h") counts whole hours from last access to now. For example, last
                  // access 9 hours ago gives 9, which is under 10 and sets the flag.
                  if(Operator.compare(DateDiff.call(pc ,"h",Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U),keys[29]), pc.getTimeZone()),Now.call(pc )),10.0) < 0) {
                    pc.write("\r\n\t\t\t\t\t\t\t");
                    pc.us().set(keys[30],ConstantsDouble._1);
                    pc.write("\r\n\t\t\t\t\t\t");
                  }
                  pc.write("\r\n\t\t\t\t\t");
                }
                pc.write("\r\n\t\t\t\t");
              }
              pc.write("\r\n\t\t\t");
            }
            pc.write("\r\n\t\t\t");
            if(Operator.compare(pc.us().get(keys[9]),1.0) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],Evaluate.call(pc,new Object[]{("application.langc464_"+Caster.toString(pc.us().get(keys[0])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.urlScope().get(keys[20]),pc.sessionScope().get(keys[12])) == 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],Evaluate.call(pc,new Object[]{("application.langd165_"+Caster.toString(pc.us().get(keys[0])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.urlScope().get(keys[20]),pc.get(pc.us().getCollection(KeyConstants._F),keys[11])) == 0 && Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[29]),(java.util.Date) DateAdd.call(pc ,"d",-7.0,Now.call(pc ))) > 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],"You cant kick the leader unless he/she is inactive for more than 7 days");
              pc.write("\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U),keys[23]),pc.sessionScope().get(keys[8])) != 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],"This empire is not in your federation");
              pc.write("\r\n\t\t\t");
            }
            else 
            if(ParameterExists.call(pc , ("DISALLOWLEAVEFED"))) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],Evaluate.call(pc,new Object[]{("application.langd166_"+Caster.toString(pc.us().get(keys[0])))}));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            else 
            if(Operator.compare(pc.us().get(keys[5]),1.0)  == 0) {
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],"Unable to perform this until Galactic Crisis is over");
              pc.write("\r\n\t\t\t");
            }
            else {
              pc.write("\r\n\t\t\t\t");
              if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[20])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[20]),(" "))) {
                pc.urlScope().set(keys[20],ConstantsDouble._0);
              }
              pc.write("\r\n\t\t\t\t");
              pc.outputStart();
              try {
                Query _tag11=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:148");
                try{
                  _tag11.hasBody(true);
                  _tag11.setDatasource(pc.us().get(keys[10]));
                  int _eval10=_tag11.doStartTag();
                  if(_eval10!=Tag.SKIP_BODY) {
                    pc.initBody(_tag11,_eval10);
                    try{
                      while(true){
                        // Writes the kick event first, naming the viewer's session USERNAME. It
                        // then clears the target's federation, sets the tag to 0, clears `fedvote`
                        // on "GC" servers, clears the ship table's `fed` and removes pending
                        // applications.
                        pc.write("\r\n\t\t\t\tinsert into events");
                        pc.writePSQ(Right.call(pc ,Caster.toString(pc.urlScope().get(keys[20])),1.0));
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
                        pc.write(" (userid, datetime, type, name) values (");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(", now(),7,'<u>");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[31])));
                        pc.write("</u> kicks you from ");
                        pc.writePSQ(Caster.toString(pc.us().get(keys[4])));
                        pc.write(" (Federation)');\r\n\t\t\t\tupdate `user` set fedid=null");
                        if(Operator.compare(pc.applicationScope().get(keys[27]),"GC") == 0) {
                          pc.write(",fedvote=null");
                        }
                        pc.write(",fedtag=0 where id=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(";\r\n\t\t\t\tupdate ship_usero");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
                        pc.write(" set fed=null where userid=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(";\r\n\t\t\t\tdelete from fed_apply where userid=");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        // The `fed_log` row written here is what the accept branch later finds, so
                        // a kicked member is refused if they apply to rejoin this federation.
                        pc.write(";\r\n\t\t\t\tinsert into fed_log (datetime,userid,fedid) values (now(),");
                        pc.writePSQ(Caster.toString(pc.urlScope().get(keys[20])));
                        pc.write(",");
                        pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[8])));
                        pc.write(");\r\n\t\t\t\t");
                        int _tag11_doAfterBody = _tag11.doAfterBody();

                        if(_tag11_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                      }
                    }
                    catch(Throwable t){
                      _tag11.doCatch(t);
                    }finally{
                      if(_eval10!=Tag.EVAL_BODY_INCLUDE)
                        pc.popBody();
                      _tag11.doFinally();
                    }
                  }
                  if(_tag11.doEndTag()==Tag.SKIP_PAGE)
                    throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
                finally {
                  ((PageContextImpl)pc).reuse(_tag11);
                }
              }
              finally {
                pc.outputEnd();
              }
              pc.write("\r\n\t\t\t\t");
              pc.us().set(keys[16],Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U),keys[17]))+" "+Caster.toString( Evaluate.call(pc,new Object[]{("application.langc465_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("\r\n\t\t\t\t\r\n\t\t\t");
            }
            pc.write("\r\n\t\t");
          }
          pc.write("\r\n\t");
        }
        pc.write("\r\n");
      }
      pc.write("\r\n\t");
      // Invalid NX values (non-numeric, or containing a comma, period or space) become 0, so the
      // paging filters below always receive a plain number.
      if(ParameterExists.call(pc , ("url.NX")) && (Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[32])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[32]),",") || Operator.ct(pc.urlScope().get(keys[32]),".") || Operator.ct(pc.urlScope().get(keys[32]),(" ")))) {
        pc.urlScope().set(keys[32],ConstantsDouble._0);
      }
      pc.write("\r\n\t");
      // `url.CO` switches the list to applicants of this federation; otherwise the list shows its
      // members.
      if(ParameterExists.call(pc , ("url.CO"))) {
        pc.write("\r\n\t\t");
        if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[21])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[21]),(" "))) {
          pc.urlScope().set(keys[21],ConstantsDouble._0);
        }
        pc.write("\r\n\t\t");
        // This normalizes FID again. It was already checked at the top, so this is redundant on
        // that path but cheap.
        if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[2])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[2]),(" "))) {
          pc.urlScope().set(keys[2],ConstantsDouble._0);
        }
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
          Query _tag12=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:165");
          try{
            _tag12.hasBody(true);
            _tag12.setDatasource(pc.us().get(keys[10]));
            _tag12.setName("getmember");
            int _eval11=_tag12.doStartTag();
            if(_eval11!=Tag.SKIP_BODY) {
              pc.initBody(_tag12,_eval11);
              try{
                while(true){
                  // Joins users to their applications for this federation. `url.NX` pages forward
                  // by id (rows with `u.id > NX`), `url.SO` sorts by application time, and the
                  // default sorts by id. Every variant returns at most 40 rows.
                  pc.write("select u.id, u.nic, u.planetlost, u.race, u.planetcount, u.power,u.lastaccess, u.empirelvl, u.fedjoin, u.colonycount from `user` u, fed_apply fa where fa.userid=u.id and fa.fedid=");
                  pc.writePSQ(Caster.toString(pc.urlScope().get(keys[2])));
                  pc.write(" ");
                  if(ParameterExists.call(pc , ("url.NX"))) {
                    if(IsNumeric.call(pc , pc.urlScope().get(keys[32])) && Operator.nct(pc.urlScope().get(keys[32]),(" "))) {
                      pc.write("and u.id>");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[32])));
                      pc.write(" order by u.id asc");
                    }
                  }
                  else 
                  if(ParameterExists.call(pc , ("url.SO"))) {
                    pc.write(" order by fa.datetime asc");
                  }
                  else {
                    pc.write("order by u.id asc");
                  }
                  pc.write(" LIMIT 0,40");
                  int _tag12_doAfterBody = _tag12.doAfterBody();

                  if(_tag12_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                }
              }
              catch(Throwable t){
                _tag12.doCatch(t);
              }finally{
                if(_eval11!=Tag.EVAL_BODY_INCLUDE)
                  pc.popBody();
                _tag12.doFinally();
              }
            }
            if(_tag12.doEndTag()==Tag.SKIP_PAGE)
              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pc).reuse(_tag12);
          }
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n\t");
      }
      else {
        pc.write("\r\n\t\t");
        if(Operator.compare(IsNumeric.call(pc , pc.urlScope().get(keys[2])),"NO")  == 0 || Operator.ct(pc.urlScope().get(keys[2]),(" "))) {
          pc.urlScope().set(keys[2],ConstantsDouble._0);
        }
        pc.write("\r\n\t\t");
        // PROTECTION_HOUR holds the server's protection length in hours; the DP countdown in each
        // row uses it.
        pc.us().set(keys[33],Evaluate.call(pc,new Object[]{("application.server"+Caster.toString(pc.sessionScope().get(keys[6]))+"_dp")}));
        pc.write("\r\n\t\t");
        pc.outputStart();
        try {
          Query _tag13=(Query) ((PageContextImpl)pc).use("lucee.runtime.tag.Query","cfquery",0,"/var/www/html/ucc/f_fed_member.cfm:169");
          try{
            _tag13.hasBody(true);
            _tag13.setDatasource(pc.us().get(keys[10]));
            _tag13.setName("getmember");
            int _eval12=_tag13.doStartTag();
            if(_eval12!=Tag.SKIP_BODY) {
              pc.initBody(_tag13,_eval12);
              try{
                while(true){
                  pc.write("select id, nic, planetlost, protection, race, planetcount, power, lastaccess, empirelvl, fedjoin, colonycount ");
                  // Extra columns are selected only for the viewer's own federation on a "UC"
                  // server: outpost value, ship power summed per user and divided by 1000 as
                  // `rei`, and credit. Their presence later widens the table and adds columns.
                  if(Operator.compare(pc.urlScope().get(keys[2]),pc.sessionScope().get(keys[8]))  == 0 && Operator.compare(pc.applicationScope().get(keys[27]),"UC") == 0) {
                    pc.write(",s_outpost2 as s_outpost, (select sum(power)/1000 from ship_usero");
                    pc.writePSQ(Caster.toString(pc.sessionScope().get(keys[6])));
                    pc.write(" where userid=`user`.id) as rei, credit");
                  }
                  pc.write(" from `user` where fedid=");
                  pc.writePSQ(Caster.toString(pc.urlScope().get(keys[2])));
                  pc.write(" ");
                  if(ParameterExists.call(pc , ("url.NX"))) {
                    if(IsNumeric.call(pc , pc.urlScope().get(keys[32])) && Operator.nct(pc.urlScope().get(keys[32]),(" "))) {
                      pc.write("and id>");
                      pc.writePSQ(Caster.toString(pc.urlScope().get(keys[32])));
                      pc.write(" order by id asc");
                    }
                  }
                  else 
                  if(ParameterExists.call(pc , ("url.SO"))) {
                    // Member sort by power puts the strongest first; paging by NX still assumes id
                    // order, which is why the next link is hidden when SO is set.
                    pc.write("order by power desc");
                  }
                  else {
                    pc.write("order by id asc");
                  }
                  pc.write(" LIMIT 0,40");
                  int _tag13_doAfterBody = _tag13.doAfterBody();

                  if(_tag13_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                }
              }
              catch(Throwable t){
                _tag13.doCatch(t);
              }finally{
                if(_eval12!=Tag.EVAL_BODY_INCLUDE)
                  pc.popBody();
                _tag13.doFinally();
              }
            }
            if(_tag13.doEndTag()==Tag.SKIP_PAGE)
              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pc).reuse(_tag13);
          }
        }
        finally {
          pc.outputEnd();
        }
        pc.write("\r\n\t");
      }
      pc.write("\r\n\r\n");
      // The how-to-apply instructions appear only in the applicant view with CO equal to 0.
      if(ParameterExists.call(pc , ("url.CO")) && Operator.compare(pc.urlScope().get(keys[21]),0.0)  == 0) {
        pc.write("\r\n\t");
        pc.outputStart();
        try {
          pc.write("\r\n<table class=tranbox cellpadding=5 width=50%><tr class=tranbox2><td class=fs>\r\n");
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.langd167_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("<br>\r\n<img src=");
          pc.write(Caster.toString(pc.us().get(keys[34])));
          pc.write("sp_gif height=5><br>\r\n\r\n\r\n1. Go to Intel<br>\r\n2. Search for your Empire name<br>\r\n3. Click on Federation<br>\r\n4. Click on Apply\r\n\r\n</td></tr></table><br><br>\r\n\t");
        } finally {
          pc.outputEnd();
        }
        pc.write("\r\n");
      }
      pc.write("\r\n\r\n\t");
      // ERRORMSG is set only by the action branches above, so this box shows the outcome of at
      // most one action.
      if(ParameterExists.call(pc , ("ERRORMSG"))) {
        pc.outputStart();
        try {
          pc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
          pc.write(Caster.toString(pc.us().get(keys[16])));
          pc.write("</td></tr></table></td></tr></table><br><br>");
        } finally {
          pc.outputEnd();
        }
      }
      pc.write("\r\n\t");
      pc.outputStart();
      try {
        pc.write("\r\n<table width=");
        // ParameterExists on `GETMEMBER.S_OUTPOST` is true only when the query selected that
        // column, which happens only on the own-federation "UC" path. The wider 80% table makes
        // room for the extra column.
        if(ParameterExists.call(pc , ("GETMEMBER.S_OUTPOST"))) {
          pc.write("80%");
        }
        else {
          pc.write("60%");
        }
        pc.write("><tr><td>\r\n\r\n<table width=100% cellspacing=0 cellpadding=0><tr><td>\r\n\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb><tr class=tb0><td>&nbsp; <b>");
        pc.write(Caster.toString(pc.us().get(keys[4])));
        pc.write(" Federation</b> &nbsp; </td><td>&nbsp;<a href=");
        pc.write(Caster.toString(pc.us().get(keys[18])));
        pc.write("?");
        pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
        pc.write("f=fed_detail&id=");
        pc.write(Caster.toString(pc.urlScope().get(keys[2])));
        pc.write("><img src=");
        pc.write(Caster.toString(pc.us().get(keys[34])));
        pc.write("b_al.gif> ");
        pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc482_"+Caster.toString(pc.us().get(keys[0])))})));
        pc.write("</a>&nbsp;</td></tr></table></td></tr></table>\r\n\r\n</td<td align=right>\r\n\r\n\r\n</td></tr></table>\r\n<img src=");
        pc.write(Caster.toString(pc.us().get(keys[34])));
        pc.write("sp_.gif height=2><br>\r\n\r\n<table cellspacing=0 cellpadding=0 width=450><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n");
        // An empty result shows one placeholder row; otherwise a header row is written, with
        // optional credit and outpost captions that match the columns selected.
        if(Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(keys[35])),0.0)  == 0) {
          pc.write("\r\n<tr class=tb1><td align=center>&nbsp;<br>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc467_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("<br>&nbsp;<br></td></tr>\r\n");
        }
        else {
          pc.write("\r\n<tr class=tb0 align=center><td colspan=2>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc468_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</td><td>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc469_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</td><td>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc470_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("<br><font class=fsg>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc471_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</td><td>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc472_"+Caster.toString(pc.us().get(keys[0])))})));
          if(ParameterExists.call(pc , ("GETMEMBER.CREDIT"))) {
            pc.write("<br><font class=fsg>");
            pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc473_"+Caster.toString(pc.us().get(keys[0])))})));
            pc.write("</font>");
          }
          pc.write("</td><td class=fs>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langd169_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</td>");
          if(ParameterExists.call(pc , ("GETMEMBER.S_OUTPOST"))) {
            pc.write("<td class=fs>");
            pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc474_"+Caster.toString(pc.us().get(keys[0])))})));
            pc.write("</td>");
          }
          pc.write("<td width=1%></td></tr>\r\n");
          // TOTALPLANET and TOTALPOWER start at 0. CREDIT starts as an empty string, so the credit
          // cell below has a value to compare.
          pc.us().set(keys[36],ConstantsDouble._0);
          pc.us().set(keys[37],ConstantsDouble._0);
          pc.us().set(keys[38],"");
          pc.write("\r\n");
          // one table row per member
          lucee.runtime.type.Query qry = pc.getQuery("getmember");
          int qryId = pc.getId();
          // The query's current row is saved and restored in the finally block. `addQuery` makes
          // the row's columns readable by bare names such as ID and NIC, and `removeQuery` undoes
          // this even if a row throws.
          int savedRow = qry.getCurrentrow(qryId);
          if(qry.getRecordcount()>0) {
            NumberIterator rows = NumberIterator.load(1,qry.getRecordcount());
            pc.us().addQuery(qry);
            int row=0;
            try{
              // Walks rows 1 to the record count; `row` tracks the last row actually visited.
              while(rows.isValid(row+1) && qry.go(rows.current(),qryId)){
          row=rows.current();
          pc.write("\r\n<tr class=tb1><td width=1><a href=");
          pc.write(Caster.toString(pc.us().get(keys[18])));
          pc.write("?");
          pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
          pc.write("f=mi_intel&eid=");
          pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(keys[39])));
          pc.write("><img src=");
          pc.write(Caster.toString(pc.us().get(keys[34])));
          pc.write("letter_v.gif></td><td nowrap>");
          // Members with a veteran record get a badge image whose file name and tooltip come from
          // per-user application variables.
          if(IsDefined.call(pc ,"application.userwin_"+Caster.toString(pc.us().get(KeyConstants._ID)))) {
            pc.write("<img src=");
            pc.write(Caster.toString(pc.us().get(keys[34])));
            pc.write("b_veteran_");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.userwin_"+Caster.toString(pc.us().get(KeyConstants._ID)))})));
            pc.write(".gif title=\"");
            pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.userwinlvl_"+Caster.toString(pc.us().get(KeyConstants._ID)))})));
            pc.write("\">");
          }
          // The empire name opens a JavaScript message popup for that user id.
          pc.write("&nbsp;<a href=\"javascript:cmsgu('i.cfm?popup=msguser&uid=");
          pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
          pc.write("');\">");
          pc.write(Caster.toString(pc.us().get(keys[17])));
          pc.write(" ");
          // A PLANETLOST at or above the application's DPTOKEN threshold adds the "d" marker icon.
          if(Operator.compare(pc.us().get(keys[40]),pc.applicationScope().get(keys[41])) >= 0) {
            pc.write("<img src=");
            pc.write(Caster.toString(pc.us().get(keys[34])));
            pc.write("letter_d.gif>");
          }
          Lock _tag14=(Lock) ((PageContextImpl)pc).use("lucee.runtime.tag.Lock","cflock",0,"/var/www/html/ucc/f_fed_member.cfm:211");
          try{
            // The shared online list is read under a read-only lock, and the id is wrapped in
            // commas before the substring test. Without the commas, id 12 would match inside
            // ",123,". With them, the list must also begin and end with a comma for the first and
            // last ids to match.
            _tag14.setName(Caster.toString(pc.applicationScope().get(keys[3]))+"_useronline");
            _tag14.setType("ReadOnly");
            _tag14.setTimeout("20");
            _tag14.setId("7462");
            int _eval13=_tag14.doStartTag();
            if(_eval13!=Tag.SKIP_BODY) {
              pc.initBody(_tag14,_eval13);
              try{
                while(true){
                  if(Operator.ct(pc.applicationScope().get(keys[42]),","+Caster.toString(pc.us().get(KeyConstants._ID))+",")) {
                    pc.write("<img src=");
                    pc.write(Caster.toString(pc.us().get(keys[34])));
                    pc.write("letter_a.gif>");
                  }
                  int _tag14_doAfterBody = _tag14.doAfterBody();

                  if(_tag14_doAfterBody!=IterationTag.EVAL_BODY_AGAIN) break;
                }
              }
              catch(Throwable t){
                _tag14.doCatch(t);
              }finally{
                if(_eval13!=Tag.EVAL_BODY_INCLUDE)
                  pc.popBody();
                _tag14.doFinally();
              }
            }
            if(_tag14.doEndTag()==Tag.SKIP_PAGE)
              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          }
          finally {
            ((PageContextImpl)pc).reuse(_tag14);
          }
          pc.write("</a> <font class=fs color=");
          // Empire levels of 3 or below are printed in red, higher levels in gray.
          if(Operator.compare(pc.us().get(keys[43]),3.0) <= 0) {
            pc.write("red");
          }
          else {
            pc.write("gray");
          }
          pc.write(">");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc475_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write(" ");
          pc.write(Caster.toString(pc.us().get(keys[43])));
          pc.write("&nbsp;");
          // The protection countdown appears only on the viewer's own federation and only when the
          // row has a PROTECTION column. Within that, it is shown only for members whose
          // PLANETLOST reached DPTOKEN.
          if(Operator.compare(pc.urlScope().get(keys[2]),pc.sessionScope().get(keys[8]))  == 0 && ParameterExists.call(pc , ("PROTECTION"))) {
            pc.write("\r\n\t");
            if(Operator.compare(pc.us().get(keys[40]),pc.applicationScope().get(keys[41])) >= 0) {
              pc.write("\r\n\t\t");
              pc.us().set(keys[24],pc.us().get(keys[44]));
              pc.write("\r\n\t\t");
              // TEMP2 is now minus the protection length in minutes. The length is read by
              // evaluating the text "<hours>*60", so a PROTECTION_HOUR of 24 moves TEMP2 back 1440
              // minutes.
              pc.us().set(keys[25],DateAdd.call(pc ,"n",-Caster.toDoubleValue(Evaluate.call(pc,new Object[]{(Caster.toString(pc.us().get(keys[33]))+"*60")})),Now.call(pc )));
              pc.write("\r\n\t\t");
              // The hour difference from TEMP2 to the protection start is the time left. Example:
              // 24 hour protection that started 20 hours ago gives 4, which is over 2 and so
              // prints in hours. With 1 to 2 hours left the result shows in minutes, and with none
              // left it shows the expired label.
              if(Operator.compare(DateDiff.call(pc ,"h",Caster.toDate(pc.us().get(keys[25]), pc.getTimeZone()),Caster.toDate(pc.us().get(keys[24]), pc.getTimeZone())),2.0) > 0) {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[45],(((("DP "+Caster.toString( Evaluate.call(pc,new Object[]{("application.langc309_"+Caster.toString(pc.us().get(keys[0])))}))+" ")+Caster.toString(Caster.toRef( DateDiff.call(pc ,"h",Caster.toDate(pc.us().get(keys[25]), pc.getTimeZone()),Caster.toDate(pc.us().get(keys[24]), pc.getTimeZone()))))+" ")+Caster.toString(pc.applicationScope().get(keys[46])))+""));
                pc.write("\r\n\t\t");
              }
              else 
              if(Operator.compare( DateDiff.call(pc ,"n",Caster.toDate(pc.us().get(keys[25]), pc.getTimeZone()),Caster.toDate(pc.us().get(keys[24]), pc.getTimeZone())) ,0.0)  > 0) {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[45],((("<font class=cy>DP "+Caster.toString(Evaluate.call(pc,new Object[]{("application.langc309_"+Caster.toString(pc.us().get(keys[0])))})))+" ")+Caster.toString(Caster.toRef( DateDiff.call(pc ,"n",Caster.toDate(pc.us().get(keys[25]), pc.getTimeZone()),Caster.toDate(pc.us().get(keys[24]), pc.getTimeZone()))))+" "+Caster.toString(pc.applicationScope().get(keys[47])))+"</font>");
                pc.write("\r\n\t\t");
              }
              else {
                pc.write("\r\n\t\t\t");
                pc.us().set(keys[45],("<font color=red>DP "+Caster.toString(Evaluate.call(pc,new Object[]{("application.en_f_mi_intel_Expired")})))+"</font>");
                pc.write("\r\n\t\t");
              }
              pc.write("\r\n\t\t<br>&nbsp;");
              pc.write(Caster.toString(pc.us().get(keys[45])));
              pc.write("\r\n\t");
            }
            pc.write("\r\n");
          }
          pc.write("\r\n");
          pc.us().set(KeyConstants._OUTPUT,"");
          pc.write("\r\n");
          // EOF holds the name length; a zero-length name skips the loop and leaves OUTPUT empty.
          pc.us().set(keys[48],Caster.toRef( Len.call(pc ,pc.us().get(keys[17]))));
          pc.write("\r\n");
          if(Operator.compare(pc.us().get(keys[48]),0.0)  > 0) {
            pc.write("\r\n\t");
            // hex-encode each character of the empire name into OUTPUT
            double from = 1;
            double to = Caster.toDoubleValue(pc.us().get(keys[48]));
            double step = 1;
            boolean check=step>0;
            if(step!=0) {
              // The loop variable is bound to `i` through a variable reference and written back
              // each step. The body reads the current position as `I` through the scope.
              VariableReference index = VariableInterpreter.getVariableReference(pc ,"i");
              index.set(from);
              double counter = from;
              while(check ? !(counter>to) : counter>=to){
                pc.write("\r\n\t\t");
                pc.us().set(keys[49],Mid.call(pc ,Caster.toString(pc.us().get(keys[17])),Caster.toDoubleValue(pc.us().get(KeyConstants._I)),1.0));
                pc.write("\r\n\t\t");
                pc.us().set(keys[49],Caster.toRef( Asc.call(pc ,Caster.toString(pc.us().get(keys[49])))));
                pc.write("\r\n\t\t");
                if(Operator.compare(pc.us().get(keys[49]),13.0) != 0) {
                  pc.write("\r\n\t\t\t");
                  pc.us().set(keys[49],FormatBaseN.call(pc ,Caster.toDoubleValue(pc.us().get(keys[49])),16.0));
                  pc.write("\r\n\t\t\t");
                  if(Operator.compare( Len.call(pc ,pc.us().get(keys[49])) ,1.0)  == 0) {
                    pc.us().set(keys[49],pc.us().get(keys[49]));
                  }
                  pc.write("\r\n\t\t\t");
                  pc.us().set(KeyConstants._OUTPUT,((Caster.toString(pc.us().get(KeyConstants._OUTPUT))+"_")+Caster.toString(pc.us().get(keys[49])))+"");
                  pc.write("\r\n\t\t");
                }
                pc.write("\r\n\t");
                index.set(counter+=step);
              }
            }
            pc.write("\r\n\t");
            pc.us().set(KeyConstants._OUTPUT,Mid.call(pc ,Caster.toString(pc.us().get(KeyConstants._OUTPUT)),2.0,9999.0));
            pc.write("\r\n");
          }
          pc.write("\r\n</td>\r\n<td align=center class=fsg>");
          // The race name is looked up per race code from a fixed-language application variable.
          pc.write(Caster.toString(Evaluate.call(pc,new Object[]{("application.en_s_getvalue_race_"+Caster.toString(pc.us().get(keys[50])))})));
          pc.write("</td>\r\n<td align=right class=fs>&nbsp;");
          // The comma mask formats planet counts with thousands separators; the colony count is
          // printed raw underneath.
          pc.write(Caster.toString( NumberFormat.call(pc ,pc.us().get(keys[51]),"_,_,_,_,_,_,_,_,_,_")));
          pc.write("&nbsp;<br><font class=fsg>");
          pc.write(Caster.toString(pc.us().get(keys[52])));
          pc.write("&nbsp;</td><td align=right class=fs>&nbsp;");
          pc.write(Caster.toString( NumberFormat.call(pc ,pc.us().get(keys[53]),"_,_,_,_,_,_,_,_,_,_")));
          pc.write("</a>&nbsp;");
          // Credit is shown only when non-empty. It is red when its whole millions (Fix truncates
          // toward zero) are 10 or fewer. Amounts over one billion print in billions, otherwise in
          // millions. For example, 2,500,000,000 shows "2" with the billions label, and 45,000,000
          // shows "45" in gray.
          if(Operator.compare(pc.us().get(keys[38]),"")  != 0) {
            pc.write("<br><font class=fs color=");
            if(Operator.compare( Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[38]),Caster.toDouble(1000000.0))) ) ,10.0)  <= 0) {
              pc.write("red");
            }
            else {
              pc.write("gray");
            }
            pc.write(">&nbsp;$ ");
            if(Operator.compare(pc.us().get(keys[38]),1000000000.0)  > 0) {
              pc.write(Caster.toString( NumberFormat.call(pc ,Caster.toRef( Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[38]),Caster.toDouble(1000000000.0))) )),"_,_,_,_,_,_,_,_,_,_")));
              pc.write(" ");
              pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc337_"+Caster.toString(pc.us().get(keys[0])))})));
            }
            else {
              pc.write(" ");
              pc.write(Caster.toString( NumberFormat.call(pc ,Caster.toRef( Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[38]),Caster.toDouble(1000000.0))) )),"_,_,_,_,_,_,_,_,_,_")));
              pc.write(" ");
              pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc476_"+Caster.toString(pc.us().get(keys[0])))})));
            }
            pc.write("</a>&nbsp;</font>");
          }
          pc.write("</td>\r\n<Td align=right class=fs>");
          // Days since last access, red from 7 days on; a blank `lastaccess` prints a dash.
          if(Operator.compare(pc.us().get(keys[29]),"")  != 0) {
            if(Operator.compare( DateDiff.call(pc ,"d",Caster.toDate(pc.us().get(keys[29]), pc.getTimeZone()),Now.call(pc ))  ,7.0)  >= 0) {
              pc.write("<font color=red>");
            }
            pc.write(Caster.toString(Caster.toRef( DateDiff.call(pc ,"d",Caster.toDate(pc.us().get(keys[29]), pc.getTimeZone()),Now.call(pc )) )));
            pc.write("</font>");
          }
          else {
            pc.write("-");
          }
          pc.write("&nbsp;<br>");
          // A non-empty `fedjoin` adds the number of days since the member joined.
          if(Operator.compare( Len.call(pc ,pc.us().get(keys[54])) ,0.0)  > 0) {
            pc.write("<font class=fsg>");
            pc.write(Caster.toString(Caster.toRef( DateDiff.call(pc ,"d",Caster.toDate(pc.us().get(keys[54]), pc.getTimeZone()),Now.call(pc )) )));
            pc.write("&nbsp;</font>");
          }
          pc.write("</td>\r\n");
          // These outpost and power cells exist only when the own-federation "UC" query selected
          // them. S_OUTPOSTF stores the outpost value divided by 1000 and truncated, or 0 when the
          // value is not positive.
          if(ParameterExists.call(pc , ("S_OUTPOST"))) {
            pc.write("\r\n");
            if(Operator.compare(pc.us().get(keys[55]),0.0)  > 0) {
              pc.write("\r\n\t");
              pc.us().set(keys[56],Caster.toRef( Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[55]),Caster.toDouble(1000.0))) )));
              pc.write("\r\n");
            }
            else {
              pc.write("\r\n\t");
              pc.us().set(keys[56],ConstantsDouble._0);
              pc.write("\r\n");
            }
            pc.write("\r\n<td align=right class=fs>&nbsp;");
            // A positive `rei` links to the member's intel page with the name URL-encoded as
            // `enic`. Zero or less prints in red with no link.
            if(Operator.compare(pc.us().get(keys[57]),0.0)  > 0) {
              pc.write("<a href=");
              pc.write(Caster.toString(pc.us().get(keys[18])));
              pc.write("?");
              pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
              pc.write("f=mi_intel&eid=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
              pc.write("&enic=");
              pc.write(encodeUrlParam(pc.us().get(keys[17])));
              pc.write(" ");
              pc.write(Caster.toString(pc.us().get(keys[39])));
              pc.write(">");
            }
            else {
              pc.write("<font color=red>");
            }
            pc.write(Caster.toString( NumberFormat.call(pc ,pc.us().get(keys[57]),"_,_,_,_,_,_,_,_,_,_")));
            pc.write(" k</font></a>&nbsp;<br><font class=fs color=");
            // Outpost value divided by 1000 and truncated; 0 or less is shown in red.
            if(Operator.compare( Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[55]),Caster.toDouble(1000.0))) ) ,0.0)  <= 0) {
              pc.write("red");
            }
            else {
              pc.write("gray");
            }
            pc.write(">&nbsp;");
            pc.write(Caster.toString( NumberFormat.call(pc ,Caster.toRef( Fix.call(pc ,Caster.toDoubleValue(Operator.divRef(pc.us().get(keys[55]),Caster.toDouble(1000.0))) )),"_,_,_,_,_,_,_,_,_,_")));
            pc.write(" mil&nbsp;</font></td>");
          }
          pc.write("\r\n<td class=fs nowrap>\r\n\r\n");
          // In the applicant view, leaders get approve (co=1) and reject (co=0) links. Both carry
          // the row's id as `co2`, which drives the accept and reject branches on the next
          // request.
          if(ParameterExists.call(pc , ("url.CO"))) {
            pc.write("\r\n\t");
            if(Operator.compare(pc.us().get(keys[9]),1.0)  == 0) {
              pc.write("\r\n\t\t<font class=cg><a href=");
              pc.write(Caster.toString(pc.us().get(keys[18])));
              pc.write("?");
              pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
              pc.write("f=fed_member&fid=");
              pc.write(Caster.toString(pc.urlScope().get(keys[2])));
              pc.write("&co=1&co2=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
              pc.write(">");
              pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc484_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("</a> | <a href=");
              pc.write(Caster.toString(pc.us().get(keys[18])));
              pc.write("?");
              pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
              pc.write("f=fed_member&fid=");
              pc.write(Caster.toString(pc.urlScope().get(keys[2])));
              pc.write("&co=0&co2=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
              pc.write(">");
              pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc485_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("</a>\r\n\t");
            }
            pc.write("\r\n");
          }
          else {
            pc.write("\r\n\t");
            // In the member view, leaders get a kick link carrying `to2`, which leads to the
            // confirmation prompt rather than straight to the kick.
            if(ParameterExists.call(pc , ("url.CO"))  == false && Operator.compare(pc.us().get(keys[9]),1.0)  == 0) {
              pc.write("\r\n\t\t<a href=");
              pc.write(Caster.toString(pc.us().get(keys[18])));
              pc.write("?");
              pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
              pc.write("f=fed_member&fid=");
              pc.write(Caster.toString(pc.urlScope().get(keys[2])));
              pc.write("&to2=");
              pc.write(Caster.toString(pc.us().get(KeyConstants._ID)));
              pc.write(">");
              pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc483_"+Caster.toString(pc.us().get(keys[0])))})));
              pc.write("</a>\r\n\t");
            }
            pc.write("\r\n");
          }
          pc.write("\r\n\r\n</td></tr>\r\n\r\n");
          // After the loop, LASTID holds the last row's id. The next-page link passes it as `nx`,
          // and the next query then starts after that id.
          pc.us().set(keys[58],pc.us().get(KeyConstants._ID));
          pc.write("\r\n");
              }
            }
            finally{
              qry.go(savedRow,qryId);
              pc.us().removeQuery();
              NumberIterator.release(rows);
            }
          }
          pc.write("\r\n");
        }
        pc.write("\r\n</table></td></tr></table>\r\n<table width=100% cellspacing=0 cellpadding=0><tr class=fs><td>&nbsp;");
        // Footer sort toggle: with SO set it links back to the default order; otherwise it adds
        // `so=1`. The applicant and member views use different captions.
        if(ParameterExists.call(pc , ("url.SO"))) {
          pc.write("<a href=");
          pc.write(Caster.toString(pc.us().get(keys[18])));
          pc.write("?");
          pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
          pc.write("f=");
          pc.write(encodeUrlParam(pc.urlScope().get(KeyConstants._F)));
          pc.write("&fid=");
          pc.write(Caster.toString(pc.urlScope().get(keys[2])));
          pc.write(">");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc477_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</a>");
        }
        else 
        if(ParameterExists.call(pc , ("url.CO"))) {
          pc.write("<a href=");
          pc.write(Caster.toString(pc.us().get(keys[18])));
          pc.write("?");
          pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
          pc.write("f=");
          pc.write(encodeUrlParam(pc.urlScope().get(KeyConstants._F)));
          pc.write("&fid=");
          pc.write(Caster.toString(pc.urlScope().get(keys[2])));
          pc.write("&so=1>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc478_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</a>");
        }
        else {
          pc.write("<a href=");
          pc.write(Caster.toString(pc.us().get(keys[18])));
          pc.write("?");
          pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
          pc.write("f=");
          pc.write(encodeUrlParam(pc.urlScope().get(KeyConstants._F)));
          pc.write("&fid=");
          pc.write(Caster.toString(pc.urlScope().get(keys[2])));
          pc.write("&so=1>");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc479_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</a>");
        }
        pc.write("</td><td align=right>");
        // Paging appears only without SO. A back link wraps the first caption only when NX is
        // present. The next link is written only when the page is full (40 rows), and it carries
        // `co` so the applicant view stays on the same screen.
        if(Operator.compare(ParameterExists.call(pc , ("url.SO")) , "NO")  == 0) {
          if(ParameterExists.call(pc , ("url.NX"))) {
            pc.write("<a href=javascript:history.go(-1);>");
          }
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc480_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</a> | ");
          if(Operator.compare(VariableUtilImpl.recordcount(pc ,pc.us().getCollection(keys[35])),40.0) >= 0) {
            pc.write("<a href=");
            pc.write(Caster.toString(pc.us().get(keys[18])));
            pc.write("?");
            pc.write(escapeHtmlAttr(pc.urlScope().get(keys[19])));
            pc.write("f=");
            pc.write(encodeUrlParam(pc.urlScope().get(KeyConstants._F)));
            pc.write("&fid=");
            pc.write(Caster.toString(pc.urlScope().get(keys[2])));
            pc.write("&nx=");
            pc.write(Caster.toString(pc.us().get(keys[58])));
            if(ParameterExists.call(pc , ("url.CO"))) {
              pc.write("&co=");
              pc.write(Caster.toString(pc.urlScope().get(keys[21])));
            }
            pc.write(">");
          }
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langc481_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("</a>");
        }
        pc.write(" &nbsp;</td></tr></table>\r\n</td></tr></table>\r\n<br><br>\r\n\r\n<table width=50% class=tranbox><tr class=tranbox2><td>\r\n<font class=fs color=silver>\r\n\r\n");
        // The langd170 footnote shows only in the member view, and the langd171 footnote only when
        // outpost columns were selected.
        if(Operator.compare(ParameterExists.call(pc , ("url.CO")) , "NO")  == 0) {
          pc.write("\r\n*");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langd170_"+Caster.toString(pc.us().get(keys[0])))})));
          pc.write("<br>\r\n");
        }
        pc.write("\r\n");
        if(ParameterExists.call(pc , ("GETMEMBER.S_OUTPOST"))) {
          pc.write("*");
          pc.write(Caster.toString( Evaluate.call(pc,new Object[]{("application.langd171_"+Caster.toString(pc.us().get(keys[0])))})));
        }
        pc.write("\r\n</td></tr></table>\r\n\r\n");
      } finally {
        pc.outputEnd();
      }
      pc.write("\r\n\r\n\r\n");
    }
    pc.write("\r\n");
  }
  pc.write("\r\n");

 return null;
        }

        /**
         * The page declares no functions (the function table is empty), so these hooks return
         * nothing or pass the default value through.
         */
        public final Object udfCall(PageContext pageContext, UDF udf, int udfIndex) throws Throwable{return null;}
        public final void threadCall(PageContext pc, int threadIndex) throws Throwable {}
        public final Object udfDefaultValue(PageContext pageContext, int udfIndex, int argIndex,Object defaultValue) {
                return defaultValue;
        }
        /**
         * Uses standard form encoding in UTF-8, so a space becomes "+". For example, "Red Star"
         * becomes "Red+Star", which keeps the value intact inside an unquoted href.
         */
        private static String encodeUrlParam(Object value) throws PageException, UnsupportedEncodingException {
                return URLEncoder.encode(Caster.toString(value), "UTF-8");
        }
        /**
         * Turns ampersand, angle brackets, both quote marks, the backtick and any whitespace into
         * numeric character references. For example, "a b" becomes "a&#32;b". Whitespace matters
         * here because the hrefs that receive this value are unquoted, and a raw space would end
         * the attribute.
         */
        private static String escapeHtmlAttr(Object value) throws PageException {
                String s = Caster.toString(value);
                StringBuilder sb = new StringBuilder(s.length());
                for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'' || c == '`' || Character.isWhitespace(c)) {
                                sb.append("&#").append((int) c).append(';');
                        } else {
                                sb.append(c);
                        }
                }
                return sb.toString();
        }
        /**
         * Fills the 59-slot key table in the fixed order that `call` indexes. A new key must go in
         * a new slot with the array size raised to match, or existing indexes would point at the
         * wrong variables.
         */
        private final void initKeys() {

                keys= new Collection.Key[59];
                keys[0] = KeyImpl.intern("XW");
                keys[1] = KeyImpl.intern("MAXMEMBER");
                keys[2] = KeyImpl.intern("FID");
                keys[3] = KeyImpl.intern("APPLICATIONNAME");
                keys[4] = KeyImpl.intern("F_NAME");
                keys[5] = KeyImpl.intern("UWOVERMINDFEDFLAG");
                keys[6] = KeyImpl.intern("SERVER");
                keys[7] = KeyImpl.intern("UWFLAG");
                keys[8] = KeyImpl.intern("FED");
                keys[9] = KeyImpl.intern("LEADERFLAG");
                keys[10] = KeyImpl.intern("DS");
                keys[11] = KeyImpl.intern("LEADER");
                keys[12] = KeyImpl.intern("USERID");
                keys[13] = KeyImpl.intern("LEADER2");
                keys[14] = KeyImpl.intern("LEADER3");
                keys[15] = KeyImpl.intern("TO2");
                keys[16] = KeyImpl.intern("ERRORMSG");
                keys[17] = KeyImpl.intern("NIC");
                keys[18] = KeyImpl.intern("FRF");
                keys[19] = KeyImpl.intern("RANURL");
                keys[20] = KeyImpl.intern("CO2");
                keys[21] = KeyImpl.intern("CO");
                keys[22] = KeyImpl.intern("CHECK");
                keys[23] = KeyImpl.intern("FEDID");
                keys[24] = KeyImpl.intern("TEMP1");
                keys[25] = KeyImpl.intern("TEMP2");
                keys[26] = KeyImpl.intern("TOTALMEMBER");
                keys[27] = KeyImpl.intern("SERVER_TYPE");
                keys[28] = KeyImpl.intern("FEDTAG");
                keys[29] = KeyImpl.intern("LASTACCESS");
                keys[30] = KeyImpl.intern("DISALLOWLEAVEFED");
                keys[31] = KeyImpl.intern("USERNAME");
                keys[32] = KeyImpl.intern("NX");
                keys[33] = KeyImpl.intern("PROTECTION_HOUR");
                keys[34] = KeyImpl.intern("IDIR");
                keys[35] = KeyImpl.intern("GETMEMBER");
                keys[36] = KeyImpl.intern("TOTALPLANET");
                keys[37] = KeyImpl.intern("TOTALPOWER");
                keys[38] = KeyImpl.intern("CREDIT");
                keys[39] = KeyImpl.intern("FRB2");
                keys[40] = KeyImpl.intern("PLANETLOST");
                keys[41] = KeyImpl.intern("DPTOKEN");
                keys[42] = KeyImpl.intern("GC_USERONLINE_LIST");
                keys[43] = KeyImpl.intern("EMPIRELVL");
                keys[44] = KeyImpl.intern("PROTECTION");
                keys[45] = KeyImpl.intern("TEMP9");
                keys[46] = KeyImpl.intern("EN_F_MI_INTEL_HOURS");
                keys[47] = KeyImpl.intern("EN_F_MI_INTEL_MINUTES");
                keys[48] = KeyImpl.intern("EOF");
                keys[49] = KeyImpl.intern("TEMPI");
                keys[50] = KeyImpl.intern("RACE");
                keys[51] = KeyImpl.intern("PLANETCOUNT");
                keys[52] = KeyImpl.intern("COLONYCOUNT");
                keys[53] = KeyImpl.intern("POWER");
                keys[54] = KeyImpl.intern("FEDJOIN");
                keys[55] = KeyImpl.intern("S_OUTPOST");
                keys[56] = KeyImpl.intern("S_OUTPOSTF");
                keys[57] = KeyImpl.intern("REI");
                keys[58] = KeyImpl.intern("LASTID");
        }
}
