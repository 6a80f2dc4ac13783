/*
 * Serves a game login page: it stops when IHASRUNFLAG is missing, lets a signed-in user switch
 * between per-server session snapshots, or turns a posted e-mail and password into a session. The
 * login path builds a number from the client's address, reads a per-address failed-login counter
 * held in the server scope under a named lock, and picks at most one error before querying the
 * account rows. When the password matches, each result row fills a session struct named
 * GT_<server> from its columns, derived turn limits, empire level and usage-log ids, then one
 * query refreshes user_online and the user row. All steps share state through the page context
 * scopes and the positional keys array, which initKeys fills in the constructor before call runs.
 * The page ends by printing any ERRORMSG and, when LOGINSUCCESSFULFLAG is 2, one form per GT_0,
 * GT_1 or GT_2 struct so the user can pick a server.
 */
import java.util.Iterator;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.config.NullSupportHelper;
import lucee.runtime.exp.ExpressionException;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.arrays.ArrayClear;
import lucee.runtime.functions.dateTime.CreateODBCDateTime;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.decision.IsNumeric;
import lucee.runtime.functions.displayFormatting.DateFormat;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.displayFormatting.TimeFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListToArray;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Compare;
import lucee.runtime.functions.string.Left;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.Duplicate;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.functions.struct.StructAppend;
import lucee.runtime.functions.struct.StructClear;
import lucee.runtime.functions.struct.StructDelete;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.CFTag;
import lucee.runtime.tag.Location;
import lucee.runtime.tag.Lock;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.Reference;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.scope.Scope;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;
import lucee.runtime.util.ForEachUtil;
import lucee.runtime.util.NumberIterator;
import lucee.runtime.util.VariableUtilImpl;

/**
 * Fields are set only during construction; call keeps every value of a request in pc's scopes,
 * never in fields of this object.
 */
public final class p_logingt_cfm$cf extends PageImpl {
   /**
    * An empty array that nothing in this class reads; getImportDefintions builds a fresh empty
    * array on each call instead of returning this one.
    */
   private final ImportDefintion[] imports = new ImportDefintion[0];
   /**
    * Positional name table for the scope lookups in call, e.g. keys[6] is NIC, keys[31] is ESERV
    * and keys[38] is userid. It stays null until initKeys runs in the constructor, so its order is
    * part of how call works.
    */
   private Collection.Key[] keys;
   private CIPage[] subs;

   /**
    * initKeys runs first so keys is filled before call can index it. udfs is set to an empty
    * array, which matches udfCall and udfDefaultValue having no per-index cases.
    */
   public p_logingt_cfm$cf(PageSource pageSource) {
      this.initKeys();
      this.udfs = new UDFProperties[0];
      this.setPageSource(pageSource);
   }

   /**
    * Returns the same literal on every call, independent of the file on disk; nothing in call
    * reads it.
    */
   public final long getVersion() {
      return -3667992527742311643L;
   }

   public final ImportDefintion[] getImportDefintions() {
      return new ImportDefintion[0];
   }

   public final long getSourceLastModified() {
      return 1587677563655L;
   }

   public final long getSourceLength() {
      return 36940L;
   }

   public final long getCompileTime() {
      return 1587700850612L;
   }

   public final int getHash() {
      return 970203414;
   }

   /**
    * Runs the whole page once per request, top to bottom. Most branches only set ERRORMSG or
    * LOGINSUCCESSFULFLAG in pc.us() and fall through to the closing block, which prints the
    * message and, for flag 2, the server forms. Redirects and aborts leave early by throwing an
    * Abort out of call.
    */
   public final Object call(PageContext pc) throws Throwable {
      // ParameterExists returns a boolean and Operator.compare treats "NO" as false, so this
      // branch runs only when IHASRUNFLAG is undefined: a missing name gives false, false equals
      // "NO", compare returns 0 and the ternary yields 1. A request that reaches this page without
      // the including page setting that flag is stopped here.
      if ((Operator.compare(ParameterExists.call(pc, "IHASRUNFLAG"), "NO") != 0 ? 0 : 1) != 0) {
         // outputStart and the outputEnd in finally bracket the write as an output block; the
         // finally keeps the two calls paired even when the write throws.
         pc.outputStart();

         try {
            pc.write("Direct access violation");
         } finally {
            pc.outputEnd();
         }

         // use borrows a pooled cfabort instance and reuse in the finally below hands it back, so
         // the tag returns to the pool even while the Abort thrown below propagates.
         Abort abortTag = (Abort)((PageContextImpl)pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/p_logingt.cfm:1");

         try {
            abortTag.doStartTag();
            // A SKIP_PAGE result from doEndTag becomes a page-scoped Abort, which unwinds call so
            // nothing after this block runs for that request. Every tag in this page ends with the
            // same check.
            if (abortTag.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(abortTag);
         }
      }

      pc.write("\r\n\r\n");
      // Same "NO" comparison as the guard: runs only while client.DOWNLOADFLAG is undefined. The
      // test repeats further down, so the second include happens only if this first one left the
      // flag undefined.
      if ((Operator.compare(ParameterExists.call(pc, "client.DOWNLOADFLAG"), "NO") != 0 ? 0 : 1) != 0) {
         pc.write("\r\n\t");
         // The second argument false asks for the include even if that page already ran during
         // this request, which lets the repeat below include it again.
         pc.doInclude("s_i_firsttime.cfm", false);
         pc.write("\r\n");
      } else if ((ParameterExists.call(pc, "session.USERID") && ParameterExists.call(pc, "url.REDIR") && isLocalUrl(Caster.toString(pc.urlScope().get(this.keys[0]))) ? 1 : 0) != 0) {
         pc.write("\r\n\t");
         // Reached through the else-if above, so it needs both session.USERID and url.REDIR to
         // exist and isLocalUrl to accept REDIR; the && order means REDIR is read only after both
         // existence checks pass. A client still missing DOWNLOADFLAG never gets this redirect on
         // this request.
         Location locationTag = (Location)((PageContextImpl)pc).use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/p_logingt.cfm:6");

         try {
            // The untrimmed REDIR value goes to cflocation; isLocalUrl trimmed only its own copy
            // for checking.
            locationTag.setUrl(Caster.toString(pc.urlScope().get(this.keys[0])));
            locationTag.doStartTag();
            if (locationTag.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(locationTag);
         }

         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      // cfparam for form.server: getVariableEL returns the NULL marker instead of throwing when
      // the field is absent, and the identity test below detects it. An absent field becomes "2",
      // serverDefaulted tells subparam a default was used, and subparam with type "any" and NaN
      // bounds then stores the value with no type or range limit.
      Object serverParam = VariableInterpreter.getVariableEL(pc, "form.server", NullSupportHelper.NULL(pc));
      boolean serverDefaulted = false;
      // Comparing by identity with the NULL marker tells an absent field apart from one holding an
      // empty string; a posted empty value stays empty and does not take the default.
      if (NullSupportHelper.NULL(pc) == serverParam) {
         String defaultValue = "2";
         if ("2" == null) {
            throw new ExpressionException("The required parameter [" + "form.server" + "] was not provided.");
         }

         serverParam = defaultValue;
         serverDefaulted = true;
      }

      ((PageContextImpl)pc).subparam("any", "form.server", serverParam, Double.NaN, Double.NaN, null, -1, serverDefaulted);
      pc.write("\r\n");
      // loginsuccessfulflag starts at "0" when nothing set it earlier in the request. Later steps
      // raise LOGINSUCCESSFULFLAG to 1 for a server switch or to 2 to show the server forms, and
      // the end of call compares it with 2.
      Object flagParam = VariableInterpreter.getVariableEL(pc, "loginsuccessfulflag", NullSupportHelper.NULL(pc));
      boolean flagDefaulted = false;
      if (NullSupportHelper.NULL(pc) == flagParam) {
         String defaultValue = "0";
         if ("0" == null) {
            throw new ExpressionException("The required parameter [" + "loginsuccessfulflag" + "] was not provided.");
         }

         flagParam = defaultValue;
         flagDefaulted = true;
      }

      ((PageContextImpl)pc).subparam("any", "loginsuccessfulflag", flagParam, Double.NaN, Double.NaN, null, -1, flagDefaulted);
      pc.write("\r\n\r\n");
      // Runs only if client.DOWNLOADFLAG is still undefined after the first check and its include.
      if ((Operator.compare(ParameterExists.call(pc, "client.DOWNLOADFLAG"), "NO") != 0 ? 0 : 1) != 0) {
         pc.write("\r\n\t");
         pc.doInclude("s_i_firsttime.cfm", false);
         pc.write("\r\n");
      }

      pc.write("\r\n\r\n");
      pc.outputStart();

      try {
         pc.write("\r\n  <div align=\"center\">\r\n");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // Server switch: taken when the form posts SelectEmp and the session already holds a
      // GT_<Serv> struct from an earlier login, e.g. Serv 1 needs session.GT_1. KeyExists is
      // called as a member function on each scope through getFunction, and the && skips the
      // session test when SelectEmp is absent.
      if ((Caster.toBooleanValue(pc.getFunction(pc.formScope(), this.keys[1], new Object[]{"SelectEmp"})) && Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[1], new Object[]{"GT_" + Caster.toString(pc.formScope().get(this.keys[2]))})) ? 1 : 0) != 0) {
         pc.write("\r\n\t");
         // Duplicate takes a deep copy into TEMP before the session is cleared, so the GT_ structs
         // of every server survive the swap.
         pc.us().set(this.keys[3], Duplicate.call(pc, pc.sessionScope()));
         pc.write("\r\n\t");
         // Clearing first guarantees the top level of the session holds only what the two appends
         // below put there.
         StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
         pc.write("\r\n\t");
         // Copies the chosen server's fields to the top level of the session, e.g. GT_1.username
         // becomes session.username.
         StructAppend.call(pc, Caster.toStruct(pc.sessionScope()), Caster.toStruct(pc.get(pc.us().getCollection(this.keys[3]), KeyImpl.init("GT_" + Caster.toString(pc.formScope().get(this.keys[2]))))));
         pc.write("\r\n\t");
         // Then re-adds the saved session, GT_ structs included. StructAppend overwrites by
         // default, so for a name present both in the GT_ struct and at the old top level, the old
         // top-level value is the one kept.
         StructAppend.call(pc, Caster.toStruct(pc.sessionScope()), Caster.toStruct(pc.us().get(this.keys[3])));
         pc.write("\r\n\t");
         // Empties TEMP so the copy does not stay in page variables while the include runs.
         StructClear.call(pc, Caster.toStruct(pc.us().get(this.keys[3])));
         pc.write("\r\n\t");
         // Flag 1 marks a switch; since it is not 2, the server-selection forms at the end stay
         // hidden unless the include changes the flag.
         pc.us().set(this.keys[4], ConstantsDouble._1);
         pc.write("\r\n\t");
         // p_login.cfm runs in this same request with the swapped session already in place.
         pc.doInclude("p_login.cfm", false);
         pc.write("\r\n\t\r\n\r\n");
      } else if (ParameterExists.call(pc, "form.NIC")) {
         // Login path, taken only when no server switch happened and the form posted NIC.
         pc.write("\r\n\r\n  ");
         // IsNumeric returns false for a value like "abc", and false equals "NO", so a non-numeric
         // SERVER is replaced by 2 before it is copied to the client scope and later built into
         // log rows and table names.
         if ((Operator.compare(IsNumeric.call(pc, pc.formScope().get(this.keys[5])), "NO") != 0 ? 0 : 1) != 0) {
            pc.write("\r\n    ");
            pc.formScope().set(this.keys[5], ConstantsDouble._2);
            pc.write("\r\n  ");
         }

         pc.write("\r\n\r\n  ");
         // client.SERVER keeps the chosen server across requests; copying after the numeric check
         // means it takes the corrected value.
         pc.clientScope().set(this.keys[5], pc.formScope().get(this.keys[5]));
         pc.write("\r\n  ");
         Object nicParam = VariableInterpreter.getVariableEL(pc, "form.nic", NullSupportHelper.NULL(pc));
         boolean nicDefaulted = false;
         if (NullSupportHelper.NULL(pc) == nicParam) {
            String defaultValue = ",";
            if ("," == null) {
               throw new ExpressionException("The required parameter [" + "form.nic" + "] was not provided.");
            }

            nicParam = defaultValue;
            nicDefaulted = true;
         }

         ((PageContextImpl)pc).subparam("any", "form.nic", nicParam, Double.NaN, Double.NaN, null, -1, nicDefaulted);
         pc.write("\r\n\t");
         // A post with NIC but no PASSWORD gets "," as its password, which the stored password is
         // later compared against.
         Object passwordParam = VariableInterpreter.getVariableEL(pc, "form.password", NullSupportHelper.NULL(pc));
         boolean passwordDefaulted = false;
         if (NullSupportHelper.NULL(pc) == passwordParam) {
            String defaultValue = ",";
            if ("," == null) {
               throw new ExpressionException("The required parameter [" + "form.password" + "] was not provided.");
            }

            passwordParam = defaultValue;
            passwordDefaulted = true;
         }

         ((PageContextImpl)pc).subparam("any", "form.password", passwordParam, Double.NaN, Double.NaN, null, -1, passwordDefaulted);
         pc.write("\r\n  ");
         // Trimming before any test means a name with leading or trailing spaces takes the same
         // path and queries the same rows as the bare name.
         pc.formScope().set(this.keys[6], Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[6]))));
         pc.write("\r\n\r\n\t");
         // Names without "@" are handed off before any counter or query runs: they go into
         // session.GTForm with the password, logmein is set to 1 and the browser is redirected to
         // the Login page of i.cfm. The second test keeps the "," value out so it reaches the
         // browser-problem text instead.
         if (((Operator.ct(pc.formScope().get(this.keys[6]), "@") ? 0 : 1) != 0 && (Operator.compare(pc.formScope().get(this.keys[6]), ",") == 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
            pc.write("\r\n\t\t");
            // session.logmein and session.GTForm hold the name and the posted password when the
            // browser is sent on.
            pc.sessionScope().set(this.keys[7], ConstantsDouble._1);
            pc.write("\r\n\t\t");
            pc.set(pc.touch(pc.sessionScope(), this.keys[8]), this.keys[9], pc.formScope().get(this.keys[6]));
            pc.write("\r\n\t\t");
            pc.set(pc.touch(pc.sessionScope(), this.keys[8]), KeyConstants._password, pc.formScope().get(this.keys[10]));
            pc.write("\r\n\t\t");
            Location locationTag = (Location)((PageContextImpl)pc).use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/p_logingt.cfm:59");

            try {
               // setAddtoken(false) keeps the session tokens off the redirect URL; the end tag
               // then stops the page as with every tag here.
               locationTag.setUrl("i.cfm?p=Login");
               locationTag.setAddtoken(false);
               locationTag.doStartTag();
               if (locationTag.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
               }
            } finally {
               ((PageContextImpl)pc).reuse(locationTag);
            }

            pc.write("\r\n\t");
         }

         pc.write("\r\n\r\n  \r\n  ");
         // ROWCOUNT counts loop passes and TEMPIP accumulates the address number; both restart at
         // 0 on every request.
         pc.us().set(this.keys[11], ConstantsDouble._0);
         pc.us().set(this.keys[12], ConstantsDouble._0);
         pc.write("\r\n  ");
         // turn the dotted client address into one number
         Array octets = ListUtil.listToArrayRemoveEmpty(Caster.toString(pc.cgiScope().get(this.keys[13])), ".");
         // Pieces are counted after empty ones were removed, so a doubled dot still leaves four
         // pieces and the later octets keep their weights.
         int octetCount = octets.size();
         VariableReference octetRef = VariableInterpreter.getVariableReference(pc, "i");

         // One pass per piece; a fifth or later piece still passes through but matches no weight
         // branch, so it adds nothing.
         for (int i = 1; i <= octetCount; i++) {
            octetRef.set(pc, octets.getE(i));
            pc.write("\r\n    ");
            // After this increment ROWCOUNT is the 1-based position of the current piece and
            // selects its weight below.
            pc.us().set(this.keys[11], Operator.plusRef(pc.us().get(this.keys[11]), ConstantsDouble._1));
            pc.write("\r\n    ");
            // Pass n weights its octet by 256 to the power 4 - n. Octets 1, 2, 3, 4 give
            // 1*16777216 + 2*65536 + 3*256 + 4 = 16777216 + 131072 + 768 + 4 = 16909060.
            if ((Operator.compare(pc.us().get(this.keys[11]), 1.0) != 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[12], Operator.plusRef(pc.us().get(this.keys[12]), Operator.multiplyRef(Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0)), Caster.toDouble(256.0))));
               pc.write("\r\n    ");
            } else if ((Operator.compare(pc.us().get(this.keys[11]), 2.0) != 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[12], Operator.plusRef(pc.us().get(this.keys[12]), Operator.multiplyRef(Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0)), Caster.toDouble(256.0))));
               pc.write("\r\n    ");
            } else if ((Operator.compare(pc.us().get(this.keys[11]), 3.0) != 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[12], Operator.plusRef(pc.us().get(this.keys[12]), Operator.multiplyRef(pc.us().get(KeyConstants._I), Caster.toDouble(256.0))));
               pc.write("\r\n    ");
            } else if ((Operator.compare(pc.us().get(this.keys[11]), 4.0) != 0 ? 0 : 1) != 0) {
               pc.us().set(this.keys[12], Operator.plusRef(pc.us().get(this.keys[12]), pc.us().get(KeyConstants._I)));
            }

            pc.write("\r\n  ");
         }

         pc.write("\r\n  ");
         // NUMERICIP is the per-address key for the flood counter, the lastip column and the
         // stat_login row.
         pc.us().set(this.keys[14], pc.us().get(this.keys[12]));
         pc.write("\r\n\r\n  ");
         // read the failed-login counter kept for this address
         Lock lockTag = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_logingt.cfm:73");

         try {
            // Lock names are built from NUMERICIP, so each address has its own lock: 16909060
            // gives flood_cookie_16909060.
            lockTag.setName("flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])));
            // The read-only lock shares its name with the exclusive lock taken on a failed
            // password, so a read never overlaps an increment of the same address's counter, while
            // reads from separate requests can run together.
            lockTag.setType("ReadOnly");
            // Waits at most 20 seconds to obtain the lock.
            lockTag.setTimeout("20");
            lockTag.setId("73");
            // Body protocol used by every cflock and cfquery here: initBody unless doStartTag
            // returns SKIP_BODY, repeat the body while doAfterBody answers EVAL_BODY_AGAIN, hand
            // any throwable to doCatch, then pop the body (not needed for EVAL_BODY_INCLUDE) and
            // call doFinally.
            int startResult = lockTag.doStartTag();
            if (startResult != Tag.SKIP_BODY) {
               pc.initBody(lockTag, startResult);

               try {
                  do {
                     pc.write("\r\n    ");
                     // IsDefined and Evaluate both take the built name
                     // server.flood_cookie_<NUMERICIP>, so the read and the later increment
                     // address the same server variable.
                     if (IsDefined.call(pc, "server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])))) {
                        pc.write("\r\n      ");
                        pc.us().set(this.keys[15], Evaluate.call(pc, new Object[]{"server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14]))}));
                        pc.write("\r\n        ");
                     } else {
                        pc.write("\r\n      ");
                        // No counter yet means no recorded failures for this address, so 0 is
                        // used.
                        pc.us().set(this.keys[15], ConstantsDouble._0);
                        pc.write("\r\n    ");
                     }

                     pc.write("\r\n  ");
                  } while(lockTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
               } catch (Throwable e) {
                  lockTag.doCatch(e);
               } finally {
                  // EVAL_BODY_INCLUDE writes straight to the current output and pushes no body, so
                  // only the buffered modes need the pop.
                  if (startResult != Tag.EVAL_BODY_INCLUDE) {
                     pc.popBody();
                  }

                  lockTag.doFinally();
               }
            }

            if (lockTag.doEndTag() == Tag.SKIP_PAGE) {
               throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
         } finally {
            ((PageContextImpl)pc).reuse(lockTag);
         }

         pc.write("\r\n\r\n  \r\n  ");
         // FIRSTTIMEFLAGABUSE records whether FIRSTTIMEFLAG exists; the chain below treats 1 as a
         // browser problem and requires 0 before querying.
         if (ParameterExists.call(pc, "FIRSTTIMEFLAG")) {
            pc.write("\r\n    ");
            pc.us().set(this.keys[16], ConstantsDouble._1);
            pc.write("\r\n  ");
         } else {
            pc.write("\r\n    ");
            pc.us().set(this.keys[16], ConstantsDouble._0);
            pc.write("\r\n  ");
         }

         pc.write("\r\n\r\n  ");
         // The chain below picks at most one outcome, in this order: comma in NIC, missing or
         // short CFTOKEN2, too many failures, server offline, first-time flag set, and only then
         // the account query. The first case writes its text directly; the others set ERRORMSG,
         // which is printed near the end.
         if (Operator.ct(pc.formScope().get(this.keys[6]), ",")) {
            // A comma is both the default for missing NIC and PASSWORD fields and what the form
            // scope yields when two fields share a name, so this case writes its advice straight
            // out and skips everything else.
            pc.write("\r\n    <span class=\"ft\"><u>Browser Problem Detected</u></span><br><br>\r\n    1. Use Internet Explorer or Firefox (<a href=\"http://www.mozilla.org\" target=\"_blank\"><u>Download Firefox</u></a>)<br><img src=\"#idir#sp_.gif\" height=\"5\"><br>\r\n    2. Or <a href=\"i.cfm?popup=browser_ie\"><u>Click here</u></a> to learn how to fix your Internet Explorer\r\n\r\n  ");
         } else if ((((ParameterExists.call(pc, "CFTOKEN2") ? 0 : 1) == 0 && (Operator.compare(IsNumeric.call(pc, pc.us().get(this.keys[17])), "NO") != 0 ? 0 : 1) == 0 ? 0 : 1) == 0 && (Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 3.0) >= 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
            // Taken unless CFTOKEN2 exists, is numeric and is at least 3 characters long. Java's
            // && stops at the first failing test, so IsNumeric and Len never see a missing
            // CFTOKEN2. Example: "42" is numeric but has length 2, so it is replaced.
            pc.write("\r\n    ");
            // The replacement is a random integer from 1 to 999999999 drawn with SHA1PRNG; this
            // request then ends at the error message instead of querying.
            pc.us().set(this.keys[17], Caster.toRef(RandRange.call(pc, 1.0, 9.99999999E08, "SHA1PRNG")));
            pc.write("\r\n    ");
            // The message links back to the login page with the value f_fed_forum_cfm$cf.urlPart
            // returns for url.RANURL, and uses IDIR as the image prefix.
            pc.us().set(this.keys[18], "\r\n    <span class='ft'><u>Browser Problem Detected</u></span><br><br>\r\n    <a href='i.cfm?" + f_fed_forum_cfm$cf.urlPart(pc.urlScope().get(this.keys[19])) + "p=login'>Click here</a> to try again<br><br><br>\r\n    <span class='ft'><u>If problem persist</u></span><br>\r\n    <a href='http://help.game.example/help/howto/enablecookie.htm' target='_blank'><u>Click here</u></a> to learn how to fix your Internet Explorer<br><img src='" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif' height='5'><br>\r\n    Or <a href='http://www.mozilla.org' target='_blank'><u>Download Firefox Internet Browser here</u></a>");
            pc.write("\r\n\r\n  ");
         } else if ((Operator.compare(pc.us().get(this.keys[15]), 10.0) <= 0 ? 0 : 1) != 0) {
            // Blocks when the counter exceeds 10: after 10 failures the next try still goes
            // through, after 11 the address is blocked. This page only ever increments the
            // counter.
            pc.write("\r\n      ");
            pc.us().set(this.keys[18], "<span class='ft'><u>IP Blocked</u></span><br><br>\r\n      You have made too many failed attempts to login<br>For security reason our system has blocked your IP<br>Try again in a couple of hours time" + "<br>IP: " + Caster.toString(pc.cgiScope().get(this.keys[13])));
            pc.write("\r\n\r\n  ");
         } else if ((Operator.compare(pc.us().get(this.keys[21]), 0.0) != 0 ? 0 : 1) != 0) {
            // TEMP_SERVERSTARTFLAG equal to 0 marks the server offline; any other value lets the
            // chain continue.
            pc.write("\r\n      ");
            pc.us().set(this.keys[18], "  <span class='ft'><u>Server is offline</u></span><br><br>\r\n        This server has been taken offline for some maintenance<br>Please use another server<br><br>\r\n        <span style='color: silver;' class='fs'>If this is the DeathMatch server, an admin is most likely trying to set a new match. Try again in a few minutes time</span>");
            pc.write("\r\n\r\n  ");
         } else if ((ParameterExists.call(pc, "form.NIC") && (Operator.compare(pc.us().get(this.keys[16]), 1.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
            // FIRSTTIMEFLAGABUSE at 1 ends the login here, before any query.
            pc.write("\r\n    ");
            pc.us().set(this.keys[18], "<span class='ft'><u>Browser Problem Detected</u></span><br><br>\r\n      Problem with your browser settings<br><a href='http://help.game.example/help/howto/enablecookie.htm' target='_blank'><u>Click here</u></a> to learn how to fix your Internet Explorer<br><img src=" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif height=5><br>\r\n      Or <a href='http://www.mozilla.org' target='_blank'><u>Download Firefox Internet Browser here</u></a>");
            pc.write("\r\n\r\n  ");
         } else if (((((ParameterExists.call(pc, "form.NIC") && (ParameterExists.call(pc, "url.F") ? 0 : 1) != 0 ? 1 : 0) != 0 && (Operator.compare(pc.us().get(this.keys[16]), 0.0) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && (Operator.compare(Len.call(pc, Trim.call(pc, Caster.toString(pc.formScope().get(this.keys[6])))), 0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && ((ParameterExists.call(pc, "ERRORMSG") ? 0 : 1) == 0 && (Operator.compare(Len.call(pc, pc.us().get(this.keys[18])), 0.0) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
            // The account query runs only when NIC exists, url.F is absent, FIRSTTIMEFLAGABUSE is
            // 0, the trimmed NIC is non-empty and there is no non-empty ERRORMSG. The last test is
            // NOT(ERRORMSG exists and its length is not 0), so an empty ERRORMSG does not block
            // it.
            pc.write("\r\n\r\n    ");
            pc.outputStart();

            try {
               // Query u returns one row per user id (GROUP BY u.id), found by matching NIC to
               // either the gt e-mail or the user e-mail. The LEFT JOIN leaves ping, cluster and
               // cftoken empty when the account has no user_online row.
               Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:121");

               try {
                  queryTag.hasBody(true);
                  // The datasource is the DS variable while the schema of the usergt table comes
                  // from application.DS_GCC, so both must be set before a login can be checked.
                  queryTag.setDatasource(pc.us().get(this.keys[22]));
                  // Naming the result u makes it a query variable; reads of u's columns outside
                  // the row loop below see its current row, which is row 1.
                  queryTag.setName("u");
                  int startResult = queryTag.doStartTag();
                  if (startResult != Tag.SKIP_BODY) {
                     pc.initBody(queryTag, startResult);

                     try {
                        do {
                           pc.write("\r\n      SELECT o.lastaccess as ping, o.cluster, o.cftoken, u.id, u.password,\r\n             u.serverspeed, u.planetcount, u.s_planetcount, u.colonycount,\r\n             u.nic, u.annex, u.annexhelp, u.adminflag, u.lastaccess, u.planetlost,\r\n             u.email, u.race, u.credit, u.food, u.good, u.rawmaterial, u.ore, u.tick,\r\n             u.activeflag, u.confirmflag, u.musicflag, u.fedid, u.r_research, u.r_researched,\r\n             u.r_ship, u.lastcookie, u.lastip, u.LastAttackID, u.LastAttackDateTime,\r\n             u.p_signup, u.p_type, u.p_expire, u.p_referral, u.p_referralnic, u.p_timezone,\r\n             u.p_region, u.p_country, u.r_1, u.r_2, u.r_3, u.r_4, u.r_5, u.empirelvl,\r\n             u.menulvl, u.pop2,  g.g1, g.g2, g.g3, g.g4, g.g5, g.g6, u.m_mission,\r\n             u.m_act, u.m_mission2, u.m_act2, u.m_finishflag, u.m_scrollflag, u.resid, u.resstart,\r\n             u.resreq, u.reslevel, u.r_project, u.gtid, gt.password as gtpass, u.server as EServ, u.`Payment-Blacklist` AS PList\r\n      FROM `");
                           // Each value interpolated into the query body goes through writePSQ,
                           // just like the NIC values in the WHERE clause.
                           pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[23])));
                           // Both e-mail columns are compared with the same trimmed NIC, so a
                           // match in either table finds the account.
                           pc.write("`.usergt gt\r\n        INNER JOIN `user` u\r\n        ON gt.id=gtid\r\n        INNER JOIN user_good g\r\n        ON u.id=g.id\r\n        LEFT JOIN user_online o\r\n        ON u.id=o.id\r\n      WHERE gt.email='");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[6])));
                           pc.write("' OR u.email = '");
                           pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[6])));
                           pc.write("'\r\n\t\t\tGROUP BY u.id\r\n    ");
                        } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                     } catch (Throwable e) {
                        queryTag.doCatch(e);
                     } finally {
                        if (startResult != Tag.EVAL_BODY_INCLUDE) {
                           pc.popBody();
                        }

                        queryTag.doFinally();
                     }
                  }

                  if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(queryTag);
               }
            } finally {
               pc.outputEnd();
            }

            pc.write("\r\n\r\n    ");
            // Repeats the non-e-mail hand-off for names that reach the query: NIC and PASSWORD go
            // into session.GTForm and the page redirects to the Login page.
            if ((Operator.ct(pc.formScope().get(this.keys[6]), "@") ? 0 : 1) != 0) {
               pc.write("\r\n\t\t\t");
               pc.sessionScope().set(this.keys[7], ConstantsDouble._1);
               pc.write("\r\n\t\t\t");
               pc.set(pc.touch(pc.sessionScope(), this.keys[8]), this.keys[9], pc.formScope().get(this.keys[6]));
               pc.write("\r\n\t\t\t");
               pc.set(pc.touch(pc.sessionScope(), this.keys[8]), KeyConstants._password, pc.formScope().get(this.keys[10]));
               pc.write("\r\n\t\t\t");
               // Redirect without tokens like the earlier hand-off; the page stops here when the
               // end tag reports SKIP_PAGE.
               Location locationTag = (Location)((PageContextImpl)pc).use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/p_logingt.cfm:148");

               try {
                  locationTag.setUrl("i.cfm?p=Login");
                  locationTag.setAddtoken(false);
                  locationTag.doStartTag();
                  if (locationTag.doEndTag() == Tag.SKIP_PAGE) {
                     throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                  }
               } finally {
                  ((PageContextImpl)pc).reuse(locationTag);
               }

               pc.write("\r\n    ");
            } else if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(KeyConstants._U)), 0.0) != 0 ? 0 : 1) != 0) {
               // No matching rows: the text names wrong game speed, an inactive account or no
               // account as causes and links the reactivation and signup pages, with IDIR as image
               // prefix.
               pc.write("\r\n      ");
               pc.us().set(this.keys[18], "\r\n        <span class='ft'><u>Account not found</u></span><br><br>\r\n        Problem could be:<br><br>\r\n        1. Wrong game speed, check game speed<span class='fsg'><br><img src='" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif' width='10' height='1'>( maybe your account is in another game speed ? )</span><br><br>\r\n        2. Is your account inactive ?<br><img src='" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif' width='10' height='1'><a href=i.cfm?p=login_old><img src='" + Caster.toString(pc.us().get(this.keys[20])) + "b_ar.gif'> <u>Click here</u></a> to reactivate your account<span class='fsg'><br><img src=" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif width='10' height='1'>( if you have not login for more than 4 weeks )</span><br><br>\r\n        3. You don`t have an account ?<br><img src='" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif' width='10' height='1'><a href='i.cfm?p=signup'><img src='" + Caster.toString(pc.us().get(this.keys[20])) + "b_ar.gif'> <u>Click here</u></a> to create a new account");
               pc.write("\r\n    ");
            } else if ((Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), this.keys[24])), 0.0) <= 0 ? 0 : 1) != 0) {
               // Taken when rows exist and the first row's GTID is non-empty; an empty GTID falls
               // to the final else and its contact message.
               pc.write("\r\n      ");
               // A wrong password for an e-mail login. Compare is case-sensitive, so "Secret" and
               // "secret" differ. Only this branch raises the flood counter.
               if ((Operator.ct(pc.formScope().get(this.keys[6]), "@") && (Compare.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])), Caster.toString(pc.formScope().get(this.keys[10]))) == 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                  pc.write("\r\n        ");
                  // IDIR prefixes the spacer image; the text points to the inactive-account and
                  // forgotten-password pages.
                  pc.us().set(this.keys[18], "\r\n          Incorrect password !<br>\r\n          Check the game speed<br><img src=" + Caster.toString(pc.us().get(this.keys[20])) + "sp_.gif height=10><br>\r\n          <span class='fs' style='color: silver;'><a href='i.cfm?p=login_old'>Click here</a> if you have an inactive account<br>\r\n          or </span><a href='i.cfm?p=login_password'>click here</a> if you have forgotten your password");
                  pc.write("\r\n\r\n        ");
                  // count the failed attempt for this address
                  Lock lockTag2 = (Lock)((PageContextImpl)pc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/p_logingt.cfm:164");

                  try {
                     // Same flood_cookie_<NUMERICIP> name as the read-only lock, so no reader
                     // overlaps the increment and two failures from one address cannot both read
                     // the same old value.
                     lockTag2.setName("flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])));
                     // Exclusive mode holds off the read-only lock of other requests for this
                     // address until the increment is written.
                     lockTag2.setType("Exclusive");
                     lockTag2.setTimeout("20");
                     lockTag2.setId("22111");
                     int startResult = lockTag2.doStartTag();
                     if (startResult != Tag.SKIP_BODY) {
                        pc.initBody(lockTag2, startResult);

                        try {
                           do {
                              pc.write("\r\n          ");
                              // cfparam-style default: a missing server.flood_cookie_<NUMERICIP>
                              // is created as "0" first, so the increment below has a value to
                              // read. First failure: 0 + 1 = 1.
                              Object floodParam = VariableInterpreter.getVariableEL(pc, "server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])), NullSupportHelper.NULL(pc));
                              boolean floodDefaulted = false;
                              if (NullSupportHelper.NULL(pc) == floodParam) {
                                 String defaultValue = "0";
                                 if ("0" == null) {
                                    throw new ExpressionException("The required parameter [" + "server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])) + "] was not provided.");
                                 }

                                 floodParam = defaultValue;
                                 floodDefaulted = true;
                              }

                              ((PageContextImpl)pc).subparam("any", "server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])), floodParam, Double.NaN, Double.NaN, null, -1, floodDefaulted);
                              pc.write("\r\n          ");
                              // Evaluate reads the counter by its built name and setVariable
                              // writes the sum back under that same name.
                              pc.setVariable("server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14])), Operator.plusRef(Evaluate.call(pc, new Object[]{"server.flood_cookie_" + Caster.toString(pc.us().get(this.keys[14]))}), ConstantsDouble._1));
                              pc.write("\r\n        ");
                           } while(lockTag2.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                        } catch (Throwable e) {
                           lockTag2.doCatch(e);
                        } finally {
                           if (startResult != Tag.EVAL_BODY_INCLUDE) {
                              pc.popBody();
                           }

                           lockTag2.doFinally();
                        }
                     }

                     if (lockTag2.doEndTag() == Tag.SKIP_PAGE) {
                        throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                     }
                  } finally {
                     ((PageContextImpl)pc).reuse(lockTag2);
                  }

                  pc.write("\r\n      ");
               }

               pc.write("\r\n\r\n      ");
               // The same browser session is already online: the row's cftoken equals CFTOKEN2 and
               // its cluster equals application.EA_CLUSTER. Both values come from the LEFT JOIN,
               // so an account with no online row cannot match here.
               if (((Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._CFTOKEN), pc.us().get(this.keys[17])) != 0 ? 0 : 1) != 0 && (Operator.compare(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[26]), pc.applicationScope().get(this.keys[27])) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                  pc.write("\r\n        ");
                  // The same USERID in the session means this browser is already signed in as this
                  // account; otherwise the old online row is deleted and the login continues.
                  if ((ParameterExists.call(pc, "session.USERID") && (Operator.compare(pc.sessionScope().get(this.keys[28]), pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                     pc.write("\r\n          ");
                     pc.us().set(this.keys[18], "You have already logged in");
                     pc.write("\r\n          ");
                     // 2 makes the end of call show the server forms, and the non-empty ERRORMSG
                     // keeps the session build below from running.
                     pc.us().set(this.keys[4], ConstantsDouble._2);
                     pc.write("\r\n        ");
                  } else {
                     pc.write("\r\n          ");
                     pc.outputStart();

                     try {
                        // Removes the online row keyed by the account id so a fresh one is written
                        // later in the request.
                        Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:175");

                        try {
                           queryTag.hasBody(true);
                           queryTag.setDatasource(pc.us().get(this.keys[22]));
                           int startResult = queryTag.doStartTag();
                           if (startResult != Tag.SKIP_BODY) {
                              pc.initBody(queryTag, startResult);

                              try {
                                 do {
                                    pc.write("\r\n            DELETE\r\n            FROM user_online\r\n            WHERE id=");
                                    // The id comes from row 1 of u, the same row whose cftoken was
                                    // compared.
                                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                    pc.write("\r\n          ");
                                 } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable e) {
                                 queryTag.doCatch(e);
                              } finally {
                                 if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 queryTag.doFinally();
                              }
                           }

                           if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(queryTag);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n        ");
                  }

                  pc.write("\r\n      ");
               } else if (((Operator.compare(Len.call(pc, pc.us().get(this.keys[17])), 0.0) <= 0 ? 0 : 1) != 0 && (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(KeyConstants._U), this.keys[26])), 0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                  pc.write("\r\n        ");
                  // Another session is online for this account and this request has a token: TEMP1
                  // is 3 minus the minutes since the row's last ping. A ping 5 minutes ago gives 3
                  // - 5 = -2 and the old row is deleted; a ping 1 minute ago gives 2 and the login
                  // is refused.
                  pc.us().set(this.keys[29], Operator.minusRef(ConstantsDouble._3, Caster.toRef(DateDiff.call(pc, "n", Caster.toDate(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[30]), pc.getTimeZone()), Now.call(pc)))));
                  pc.write("\r\n        ");
                  // Negative means the ping is more than 3 minutes old; exactly 3 minutes gives 0,
                  // which still refuses.
                  if ((Operator.compare(pc.us().get(this.keys[29]), 0.0) >= 0 ? 0 : 1) != 0) {
                     pc.write("\r\n          ");
                     pc.outputStart();

                     try {
                        Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:184");

                        try {
                           queryTag.hasBody(true);
                           queryTag.setDatasource(pc.us().get(this.keys[22]));
                           int startResult = queryTag.doStartTag();
                           if (startResult != Tag.SKIP_BODY) {
                              pc.initBody(queryTag, startResult);

                              try {
                                 do {
                                    pc.write("\r\n            DELETE FROM user_online\r\n            WHERE id=");
                                    pc.writePSQ(Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), KeyConstants._ID)));
                                    pc.write("\r\n          ");
                                 } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                              } catch (Throwable e) {
                                 queryTag.doCatch(e);
                              } finally {
                                 if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                    pc.popBody();
                                 }

                                 queryTag.doFinally();
                              }
                           }

                           if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                           }
                        } finally {
                           ((PageContextImpl)pc).reuse(queryTag);
                        }
                     } finally {
                        pc.outputEnd();
                     }

                     pc.write("\r\n        ");
                  } else {
                     pc.write("\r\n          ");
                     // Setting ERRORMSG here stops the session build below for this request.
                     pc.us().set(this.keys[18], "\r\n            <span class='ft'><u>Multiple login denied</u></span><br><br>\r\n              For security our system only allows you to login at one location at a time<br>Please wait another 1-2 minutes<br><br>\r\n            <span style='color: silver;' class='fs'>To advoid facing this: logout after use or changing server; login using a single\r\n              web browser or Pc. Or you can try logging running on the same server, Pc & browser as you did before encountering this message.\r\n            </span>");
                     pc.write("\r\n        ");
                  }

                  pc.write("\r\n      ");
               }

               pc.write("\r\n\t\t");
            } else {
               pc.write("\r\n      \t");
               // Reached when rows exist but the first row's GTID is empty.
               pc.us().set(this.keys[18], "Unknown error please contact Admin One (admin1@support.example), or Admin Two (admin2@support.example) or on the Discord (https://discord.example/invite) for assistance.");
               pc.write("\r\n        \r\n   \t");
            }

            pc.write("\r\n\r\n    ");
            // Correct password for an e-mail login, checked against the first row's GTPASS, the
            // same column the wrong-password branch compared.
            if ((Operator.ct(pc.formScope().get(this.keys[6]), "@") && (Compare.call(pc, Caster.toString(pc.get(pc.us().getCollection(KeyConstants._U), this.keys[25])), Caster.toString(pc.formScope().get(this.keys[10]))) != 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
               pc.write("\r\n      ");
               // Any non-empty ERRORMSG, such as already logged in or multiple login denied, stops
               // here, after the password check but before the session is cleared.
               if (((ParameterExists.call(pc, "ERRORMSG") ? 0 : 1) == 0 && (Operator.compare(Len.call(pc, pc.us().get(this.keys[18])), 0.0) != 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
                  pc.write("\r\n        ");
                  // The whole session is wiped, so each GT_ struct below starts empty, and GT_
                  // structs of servers with no row in u are gone after this login.
                  StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
                  pc.write("\r\n\r\n        ");
                  // A row loop over query u done by hand: the current row for this page context id
                  // is saved, u is added to pc.us() for the loop, and the finally at the end
                  // restores the row, removes the query and releases the iterator.
                  lucee.runtime.type.Query userQuery = pc.getQuery("u");
                  int queryId = pc.getId();
                  // savedRow is restored in the finally, so code after the loop sees u at the row
                  // it had before.
                  int savedRow = userQuery.getCurrentrow(queryId);
                  if ((userQuery.getRecordcount() <= 0 ? 0 : 1) != 0) {
                     int firstRow = 1;
                     // Iterates rows 1 through the record count of u.
                     NumberIterator rowIterator = NumberIterator.load(firstRow, userQuery.getRecordcount());
                     // While u is added, pc.us() resolves column names such as ID, ESERV, P_TYPE
                     // and ACTIVEFLAG to the current row, which is how the loop body reads the
                     // row.
                     pc.us().addQuery(userQuery);
                     int row = firstRow - 1;

                     try {
                        // Stops after the last row or when go cannot move to the requested row.
                        while(rowIterator.isValid(row + 1) && (userQuery.go(rowIterator.current(), queryId) ? 0 : 1) == 0) {
                           row = rowIterator.current();
                           pc.write("\r\n          ");
                           // Only the first row for a given ESERV builds GT_<ESERV>: the session
                           // was just cleared, so a later row with the same server finds the key
                           // already present and is skipped.
                           if ((Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[1], new Object[]{"GT_" + Caster.toString(pc.us().get(this.keys[31]))})) ? 0 : 1) != 0) {
                              pc.write("\r\n\t\t\t\t\t\t");
                              // premiumflag starts at 0 and becomes 1 below only for an active
                              // subscription.
                              pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32], ConstantsDouble._0);
                              pc.write("\r\n\r\n\t\t\t\t\t\t");
                              // A subscription needs P_TYPE greater than 0 and with a non-zero
                              // length.
                              if (((Operator.compare(pc.us().get(this.keys[33]), 0.0) <= 0 ? 0 : 1) != 0 && (Operator.compare(Len.call(pc, pc.us().get(this.keys[33])), 0.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 // Premium when P_EXPIRE is empty or still in the future: the test
                                 // is NOT(length of P_EXPIRE > 0 and now >= P_EXPIRE). A past
                                 // expiry falls to the next branch; now exactly equal to P_EXPIRE
                                 // matches neither branch.
                                 if (((Operator.compare(Len.call(pc, pc.us().get(this.keys[34])), 0.0) > 0 ? 0 : 1) == 0 && (Operator.compare((Object) Now.call(pc), pc.us().get(this.keys[34])) >= 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32], ConstantsDouble._1);
                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                 } else if ((Operator.compare((Object) Now.call(pc), pc.us().get(this.keys[34])) <= 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    // An expired subscription clears p_type in the user table;
                                    // P_TYPE in u keeps its old value for the rest of this
                                    // request.
                                    pc.outputStart();

                                    try {
                                       Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:212");

                                       try {
                                          queryTag.hasBody(true);
                                          queryTag.setDatasource(pc.us().get(this.keys[22]));
                                          int startResult = queryTag.doStartTag();
                                          if (startResult != Tag.SKIP_BODY) {
                                             pc.initBody(queryTag, startResult);

                                             try {
                                                do {
                                                   pc.write("\r\n\t\t\t\t\t\t\t\t\tUPDATE `user`\r\n\t\t\t\t\t\t\t\t\tSET p_type=null\r\n\t\t\t\t\t\t\t\t\tWHERE id=");
                                                   // ID resolves to the current row's id.
                                                   pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                   pc.write("\r\n\t\t\t\t\t\t\t\t");
                                                } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                             } catch (Throwable e) {
                                                queryTag.doCatch(e);
                                             } finally {
                                                if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                   pc.popBody();
                                                }

                                                queryTag.doFinally();
                                             }
                                          }

                                          if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                             throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                          }
                                       } finally {
                                          ((PageContextImpl)pc).reuse(queryTag);
                                       }
                                    } finally {
                                       pc.outputEnd();
                                    }

                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n            ");
                              // Always runs; it groups the session-building steps for this row.
                              if (true) {
                                 // RAND, a random integer from 106494 to 106494000, is stored
                                 // under two names built from the account id:
                                 // application[<id>_LOGOUT] and session[<id>_CODE]. For id 57
                                 // these are 57_LOGOUT and 57_CODE, holding the same value.
                                 pc.us().set(this.keys[35], Caster.toRef(RandRange.call(pc, 106494.0, 1.06494E08, "SHA1PRNG")));
                                 pc.applicationScope().set(KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._ID)) + "_LOGOUT"), pc.us().get(this.keys[35]));
                                 pc.sessionScope().set(KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._ID)) + "_CODE"), pc.us().get(this.keys[35]));
                                 // touch creates GT_<ESERV> in the session on first use and
                                 // returns the existing struct afterwards, so every set below
                                 // fills the one struct for this server.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[36], pc.us().get(this.keys[37]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38], pc.us().get(KeyConstants._ID));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[39], Now.call(pc));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[40], pc.us().get(this.keys[41]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[42], pc.us().get(this.keys[43]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[44], pc.us().get(this.keys[45]));
                                 // clusteruser is set 230 seconds, that is 3 minutes 50 seconds,
                                 // before now: a login at 12:10:00 stores 12:06:10.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[46], DateAdd.call(pc, "s", -230.0, Now.call(pc)));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[47], Now.call(pc));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[48], Now.call(pc));
                                 // password2 is the last 6 characters of a random integer up to
                                 // 999999999: 123456789 gives "456789", while a draw below 100000
                                 // such as 4321 keeps all its digits.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[49], Right.call(pc, Caster.toString(Caster.toRef(RandRange.call(pc, 1.0, 9.99999999E08, "SHA1PRNG"))), 6.0));
                                 // The same password2 goes to a client variable named after the
                                 // cluster id, e.g. rlpassword2_3 for EA_CLUSTER 3, and later into
                                 // the user_online row.
                                 pc.setVariable("client.rlpassword2_" + Caster.toString(pc.applicationScope().get(this.keys[27])), pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[49]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[48], Now.call(pc));
                                 // session.LANGUAGE sits at the top level, outside any GT_ struct,
                                 // next to the <id>_CODE entry.
                                 pc.sessionScope().set(this.keys[50], ConstantsDouble._1);
                                 // Copies P_REFERRAL only when its length is above 0; otherwise
                                 // referral stays unset in the GT_ struct.
                                 if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[51])), 0.0) <= 0 ? 0 : 1) != 0) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[52], pc.us().get(this.keys[51]));
                                 }

                                 // client.OCHAT, client.LANGUAGE and client.LASTCOOKIESET each get
                                 // a default only when missing, so existing client values are
                                 // kept.
                                 if ((ParameterExists.call(pc, "client.OCHAT") ? 0 : 1) != 0) {
                                    pc.clientScope().set(this.keys[53], ConstantsDouble._1);
                                 }

                                 if ((ParameterExists.call(pc, "client.LANGUAGE") ? 0 : 1) != 0) {
                                    pc.clientScope().set(this.keys[50], ConstantsDouble._1);
                                 }

                                 pc.sessionScope().set(this.keys[54], "");
                                 if ((ParameterExists.call(pc, "client.LASTCOOKIESET") ? 0 : 1) != 0) {
                                    pc.clientScope().set(this.keys[55], Now.call(pc));
                                 }

                                 // session.REFERRAL is reset to 0 on each login that reaches this
                                 // row.
                                 pc.sessionScope().set(this.keys[56], ConstantsDouble._0);
                                 pc.clientScope().set(this.keys[57], pc.us().get(this.keys[58]));
                                 pc.clientScope().set(this.keys[59], pc.us().get(this.keys[60]));
                                 // Sets client.LANGUAGE to 1 whether or not the default above
                                 // applied.
                                 pc.clientScope().set(this.keys[50], ConstantsDouble._1);
                                 if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[61])), 0.0) <= 0 ? 0 : 1) != 0) {
                                    pc.clientScope().set(this.keys[62], Caster.toDouble(800.0));
                                 } else {
                                    pc.clientScope().set(this.keys[62], pc.us().get(this.keys[61]));
                                 }

                                 // Minutes between server and client zones from hhmm numbers
                                 // padded to four digits, the left two digits being hours and the
                                 // right two minutes. Server 0800, client 0530: (8 - 5) * 60 + 0 -
                                 // 30 = 150.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._timezone, Operator.minusRef(Operator.plusRef(Operator.multiplyRef(Operator.minusRef(Left.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[63]), "0000"), 2.0), Left.call(pc, NumberFormat.call(pc, pc.clientScope().get(this.keys[62]), "0000"), 2.0)), ConstantsDouble._60), Right.call(pc, NumberFormat.call(pc, pc.applicationScope().get(this.keys[63]), "0000"), 2.0)), Right.call(pc, NumberFormat.call(pc, pc.clientScope().get(this.keys[62]), "0000"), 2.0)));
                                 // Negated when the client value is below the server value, so the
                                 // 0530 example becomes -150. Client 1000 with server 0800 gives
                                 // (8 - 10) * 60 + 0 - 0 = -120, which is kept.
                                 if ((Operator.compare(pc.clientScope().get(this.keys[62]), pc.applicationScope().get(this.keys[63])) >= 0 ? 0 : 1) != 0) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._timezone, Operator.multiplyRef(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._timezone), ConstantsDouble.__1));
                                 }

                                 // FIREFOXFLAG is decided once per client: a user agent containing
                                 // Firefox or Gecko gets "n", any other gets "".
                                 if ((IsDefined.call(pc, Scope.SCOPE_CLIENT, this.keys[64]) ? 0 : 1) != 0) {
                                    if ((!Operator.ct(pc.cgiScope().get(this.keys[65]), "Firefox") && !Operator.ct(pc.cgiScope().get(this.keys[65]), "Gecko") ? 0 : 1) != 0) {
                                       pc.clientScope().set(this.keys[66], "n");
                                    } else {
                                       pc.clientScope().set(this.keys[66], "");
                                    }
                                 }

                                 pc.clientScope().set(this.keys[67], pc.clientScope().get(this.keys[67]));
                                 // IDIR, the image prefix used in messages, is taken from the fast
                                 // or slow image setting depending on client.DOWNLOADFLAG being 1,
                                 // but only when IDIR is not already defined.
                                 if ((ParameterExists.call(pc, "IDIR") ? 0 : 1) != 0) {
                                    if ((Operator.compare(pc.clientScope().get(this.keys[67]), 1.0) != 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[20], pc.applicationScope().get(this.keys[68]));
                                    } else {
                                       pc.us().set(this.keys[20], pc.applicationScope().get(this.keys[69]));
                                    }
                                 }

                                 if (ParameterExists.call(pc, "client.MUSICFLAG")) {
                                    if ((Operator.compare(pc.clientScope().get(this.keys[70]), pc.us().get(this.keys[70])) == 0 ? 0 : 1) != 0) {
                                       pc.clientScope().set(this.keys[70], pc.us().get(this.keys[70]));
                                    } else {
                                       pc.clientScope().set(this.keys[70], ConstantsDouble._0);
                                    }
                                 }

                                 // ADVDISPLAY gets 0 only when the client has none yet.
                                 if ((ParameterExists.call(pc, "client.ADVDISPLAY") ? 0 : 1) != 0) {
                                    pc.clientScope().set(this.keys[71], ConstantsDouble._0);
                                 }

                                 // The sets that follow copy row columns into GT_<ESERV>, mostly a
                                 // lowercase name from its uppercase column, e.g. credit from
                                 // CREDIT and planetcount from PLANETCOUNT.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[72], pc.us().get(this.keys[73]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38], pc.us().get(KeyConstants._ID));
                                 // rluserid_<cluster> in the client scope holds the account id
                                 // beside rlpassword2_<cluster>.
                                 pc.setVariable("client.rluserid_" + Caster.toString(pc.applicationScope().get(this.keys[27])), pc.us().get(KeyConstants._ID));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[74], pc.us().get(this.keys[75]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[76], pc.us().get(this.keys[77]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[78], pc.us().get(this.keys[79]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[80], pc.us().get(this.keys[81]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[82], pc.us().get(this.keys[83]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[84], pc.us().get(this.keys[85]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86], pc.us().get(this.keys[87]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[88], pc.us().get(this.keys[89]));
                                 // username feeds the nic column of user_online and the name shown
                                 // in the server forms at the end.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._username, pc.us().get(this.keys[6]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[90], ConstantsDouble._1);
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._email, pc.us().get(this.keys[91]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server, pc.us().get(this.keys[31]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92], pc.us().get(this.keys[93]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[94], pc.us().get(this.keys[95]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[96], pc.us().get(this.keys[97]));
                                 // fedally and fedwar start empty and are filled only when the
                                 // account has a FEDID, from query f.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[98], "");
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[99], "");
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[100], pc.us().get(this.keys[101]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[102], pc.us().get(this.keys[103]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[104], pc.us().get(this.keys[105]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[106], pc.us().get(this.keys[107]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[108], pc.us().get(this.keys[109]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[110], pc.us().get(this.keys[111]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[112], pc.us().get(this.keys[113]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[114], pc.us().get(this.keys[115]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[116], pc.us().get(this.keys[117]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[118], pc.us().get(this.keys[119]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[120], pc.us().get(this.keys[121]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[122], pc.us().get(this.keys[123]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[124], pc.us().get(this.keys[125]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[126], pc.us().get(this.keys[127]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[128], pc.us().get(this.keys[129]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[130], pc.us().get(this.keys[131]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[132], pc.us().get(this.keys[133]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[134], pc.us().get(this.keys[135]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[136], pc.us().get(this.keys[137]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[138], pc.us().get(this.keys[139]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[140], pc.us().get(this.keys[141]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[142], pc.us().get(this.keys[143]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[144], pc.us().get(this.keys[145]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[146], pc.us().get(this.keys[147]));
                                 // PROJECTS collects the R_PROJECT ids other than 67, 68 and 69 as
                                 // struct keys, which drops duplicates.
                                 pc.us().set(this.keys[148], LiteralStruct.call(pc, new Object[0]));
                                 ArrayClear.call(pc, Caster.toArray(pc.us().get(this.keys[148])));
                                 // PJEF always begins with 67,68,69, so those three ids lead the
                                 // stored list whatever R_PROJECT holds.
                                 pc.us().set(this.keys[149], "67,68,69,");
                                 Iterator projectIterator = ForEachUtil.forEach(ListToArray.call(pc, Caster.toString(pc.us().get(this.keys[150])), ","));

                                 try {
                                    Reference itemRef = pc.getReference(pc.us(), KeyConstants._ITEM);

                                    while(projectIterator.hasNext()) {
                                       itemRef.set(pc, projectIterator.next());
                                       // Skips the three fixed ids so they appear only once, from
                                       // PJEF's starting value.
                                       if ((((Operator.compare(pc.us().get(KeyConstants._ITEM), 67.0) == 0 ? 0 : 1) != 0 && (Operator.compare(pc.us().get(KeyConstants._ITEM), 68.0) == 0 ? 0 : 1) != 0 ? 1 : 0) != 0 && (Operator.compare(pc.us().get(KeyConstants._ITEM), 69.0) == 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                                          // Stores the id under its own string as key, so
                                          // "12,30,12" leaves keys 12 and 30.
                                          pc.set(pc.touch(pc.us(), this.keys[148]), KeyImpl.init(Caster.toString(pc.us().get(KeyConstants._ITEM))), pc.us().get(KeyConstants._ITEM));
                                       }
                                    }
                                 } finally {
                                    // ForEachUtil.reset in the finally resets the iterator even
                                    // when a step throws.
                                    ForEachUtil.reset(projectIterator);
                                 }

                                 Iterator keyIterator = ForEachUtil.forEach(pc.us().get(this.keys[148]));

                                 try {
                                    Reference keyRef = pc.getReference(pc.us(), this.keys[151]);

                                    while(keyIterator.hasNext()) {
                                       keyRef.set(pc, keyIterator.next());
                                       // Appends each key and a comma to PJEF, leaving a trailing
                                       // comma after the last one.
                                       Operator.unaryPreConcat(pc, this.keys[149], Caster.toString(pc.us().get(this.keys[151])) + ",");
                                    }
                                 } finally {
                                    ForEachUtil.reset(keyIterator);
                                 }

                                 // Drops that trailing comma: R_PROJECT "12,67,30" yields
                                 // "67,68,69,12,30" with the extra ids in struct-key order, and an
                                 // empty R_PROJECT yields "67,68,69".
                                 pc.us().set(this.keys[152], Left.call(pc, Caster.toString(pc.us().get(this.keys[149])), Caster.toDoubleValue(Operator.minusRef(Caster.toRef(Len.call(pc, pc.us().get(this.keys[149]))), ConstantsDouble._1))));
                                 // Writes the normalised list back with bound parameters UserID
                                 // and r_project through QueryExecute, using application.DS as
                                 // datasource rather than the DS variable used by the cfquery
                                 // tags.
                                 QueryExecute.call(pc, "UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tSET r_project = :r_project\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\tWHERE id = :UserID", LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(this.keys[28], pc.us().get(KeyConstants._ID)), FunctionValueImpl.newInstance(this.keys[150], pc.us().get(this.keys[152]))}), LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(this.keys[22]))}));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[153], pc.us().get(this.keys[154]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[155], pc.us().get(this.keys[156]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[157], pc.us().get(this.keys[158]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[159], pc.us().get(this.keys[160]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[161], pc.us().get(this.keys[152]));
                                 // An empty TICK becomes three days before now; any other value is
                                 // copied.
                                 if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[162])), 0.0) != 0 ? 0 : 1) != 0) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[163], DateAdd.call(pc, "d", -3.0, Now.call(pc)));
                                 } else {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[163], pc.us().get(this.keys[162]));
                                 }

                                 // LastAttackID and its timestamp are copied only for a non-empty
                                 // LASTATTACKID.
                                 if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[164])), 0.0) <= 0 ? 0 : 1) != 0) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[165], pc.us().get(this.keys[164]));
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[166], pc.us().get(this.keys[167]));
                                 }

                                 // xcredit, xfood and xtick keep the values as loaded, read back
                                 // from the GT_ struct just filled.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[168], pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[74]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[169], pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[76]));
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[170], pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[163]));
                                 // Background picture name from client.OCHAT: "f0_1" + "1" +
                                 // ".jpg" gives "f0_11.jpg" when OCHAT is 1.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[171], "f0_1" + Caster.toString(pc.clientScope().get(this.keys[53])) + ".jpg");
                                 // bgmusic gets 0 only when the GT_ struct has no bgmusic yet.
                                 if ((Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[1], new Object[]{"bgmusic"})) ? 0 : 1) != 0) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[172], ConstantsDouble._0);
                                 }

                                 // session pm_add and pm_ban are removed only when defined, so
                                 // StructDelete is never called for a missing key.
                                 if (IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[173])) {
                                    StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "pm_add");
                                 }

                                 if (IsDefined.call(pc, Scope.SCOPE_SESSION, this.keys[174])) {
                                    StructDelete.call(pc, Caster.toStruct(pc.sessionScope()), "pm_ban");
                                 }

                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[175], "");
                                 // Wrapping both the list and the id in commas makes this a
                                 // whole-item match: id 7 against list "5,17" looks for ",7," in
                                 // ",5,17," and fails, while id 17 matches. An admin gets "(A)"
                                 // and the guide list is then not checked.
                                 if (Operator.ct("," + Caster.toString(pc.applicationScope().get(this.keys[176])) + ",", "," + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38])) + ",")) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[175], "(A)");
                                 } else if (Operator.ct("," + Caster.toString(pc.applicationScope().get(this.keys[177])) + ",", "," + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38])) + ",")) {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[175], "(G)");
                                 }

                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[178], "class=res");
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[179], "");
                                 // pr1 is stored as a literal string; the Math.round text inside
                                 // it is not evaluated here.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[180], " class=res><a href=i.cfm?r + Math.round(Math.random() * 1000000) + &f=sc_event>");
                                 // turn limits depend on the server type, the signup age and the premium flag
                                 if ((Operator.compare(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + "_type"}), "rt") != 0 ? 0 : 1) != 0) {
                                    // On "rt" servers with p_signup, limits scale with signup age:
                                    // within 24 hours 0.6 of turnmin for premium and 0.7
                                    // otherwise, within 48 hours 0.7 / 0.8, within 72 hours 0.77 /
                                    // 0.9, older 0.85 / 1. Premium turnmax is multiplied by
                                    // application.PAID_TURNMAX and truncated toward zero. The
                                    // names come from server and serverspeed: server 2, speed 1
                                    // reads application.server21_turnmin.
                                    if (Caster.toBooleanValue(pc.getFunction(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[1], new Object[]{"p_signup"}))) {
                                       // p_signup later than 24 hours before now, i.e. a signup
                                       // within the last day.
                                       if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[72]), (Object) DateAdd.call(pc, "h", -24.0, Now.call(pc))) <= 0 ? 0 : 1) != 0) {
                                          if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                             // Example: turnmin 10 gives 10 * 0.6 = 6; turnmax 41
                                             // with PAID_TURNMAX 1.5 gives 61.5, truncated to 61.
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), ConstantsDouble._0_6));
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}), pc.applicationScope().get(this.keys[183]))))));
                                          } else {
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), ConstantsDouble._0_7));
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}));
                                          }
                                       } else if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[72]), (Object) DateAdd.call(pc, "h", -48.0, Now.call(pc))) <= 0 ? 0 : 1) != 0) {
                                          // Signup between 24 and 48 hours ago: 0.7 for premium,
                                          // 0.8 otherwise, so turnmin 10 gives 7 or 8.
                                          if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), ConstantsDouble._0_7));
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}), pc.applicationScope().get(this.keys[183]))))));
                                          } else {
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), ConstantsDouble._0_8));
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}));
                                          }
                                       } else if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[72]), (Object) DateAdd.call(pc, "h", -72.0, Now.call(pc))) <= 0 ? 0 : 1) != 0) {
                                          // Signup between 48 and 72 hours ago: 0.77 for premium,
                                          // 0.9 otherwise, so turnmin 10 gives 7.7 or 9.
                                          if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), Caster.toDouble(0.77)));
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}), pc.applicationScope().get(this.keys[183]))))));
                                          } else {
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), ConstantsDouble._0_9));
                                             pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}));
                                          }
                                       } else if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                          // Signup more than 72 hours ago: premium gets 0.85 of
                                          // turnmin and the paid turnmax, others the plain values.
                                          pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), Caster.toDouble(0.85)));
                                          pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}), pc.applicationScope().get(this.keys[183]))))));
                                       } else {
                                          pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}));
                                          pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}));
                                       }
                                    } else if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                       // Without p_signup on an "rt" server, only the premium flag
                                       // matters.
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), Caster.toDouble(0.85)));
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}), pc.applicationScope().get(this.keys[183]))))));
                                    } else {
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}));
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}));
                                    }
                                 } else if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                    // Servers whose type is not "rt" use the same premium rule
                                    // with no signup scaling.
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}), Caster.toDouble(0.85)));
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}), pc.applicationScope().get(this.keys[183]))))));
                                 } else {
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[181], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmin"}));
                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[182], Evaluate.call(pc, new Object[]{"application.server" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)) + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[92])) + "_turnmax"}));
                                 }
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t");
                              // Query f runs only for a non-empty FEDID; its first row's ALLY and
                              // WAR fill fedally and fedwar.
                              if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[97])), 0.0) <= 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 pc.outputStart();

                                 try {
                                    Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:484");

                                    try {
                                       queryTag.hasBody(true);
                                       queryTag.setDatasource(pc.us().get(this.keys[22]));
                                       queryTag.setName("f");
                                       int startResult = queryTag.doStartTag();
                                       if (startResult != Tag.SKIP_BODY) {
                                          pc.initBody(queryTag, startResult);

                                          try {
                                             do {
                                                pc.write("\r\n\t\t\t\t\t\t\t\tSELECT war, ally\r\n\t\t\t\t\t\t\t\tFROM fed\r\n\t\t\t\t\t\t\t\tWHERE id=");
                                                pc.writePSQ(Caster.toString(pc.us().get(this.keys[97])));
                                                pc.write("\r\n\t\t\t\t\t\t\t");
                                             } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                          } catch (Throwable e) {
                                             queryTag.doCatch(e);
                                          } finally {
                                             if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                pc.popBody();
                                             }

                                             queryTag.doFinally();
                                          }
                                       }

                                       if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                       }
                                    } finally {
                                       ((PageContextImpl)pc).reuse(queryTag);
                                    }
                                 } finally {
                                    pc.outputEnd();
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[98], pc.get(pc.us().getCollection(KeyConstants._F), this.keys[184]));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[99], pc.get(pc.us().getCollection(KeyConstants._F), this.keys[185]));
                                 pc.write("\r\n\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t");
                              // DOQUERY gathers extra SQL statements as text; it is written raw
                              // into the user_online query body near the end of the row.
                              pc.us().set(this.keys[186], "");
                              pc.write("\r\n\r\n\t\t\t\t\t\t");
                              // Only active accounts (ACTIVEFLAG 1) get the staff lookup, the
                              // upkeep, end-of-turn and power tags, and the empire level; others
                              // get power 0.
                              if ((Operator.compare(pc.us().get(this.keys[45]), 1.0) != 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 Module staffModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/p_logingt.cfm:497");

                                 try {
                                    staffModule.hasBody(false);
                                    // The module receives template, server and id as dynamic
                                    // attributes and has no body.
                                    staffModule.setDynamicAttribute(null, KeyConstants._template, "s_get_staff_GT.cfm");
                                    staffModule.setDynamicAttribute(null, KeyConstants._server, pc.us().get(this.keys[31]));
                                    staffModule.setDynamicAttribute(null, KeyConstants._id, pc.us().get(KeyConstants._ID));
                                    staffModule.doStartTag();
                                    if (staffModule.doEndTag() == Tag.SKIP_PAGE) {
                                       throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)pc).reuse(staffModule);
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                 // Puts this server's fields at the top of the session, as in the
                                 // server switch, so the tags that follow run with flat session
                                 // values.
                                 pc.us().set(this.keys[3], Duplicate.call(pc, pc.sessionScope()));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 StructAppend.call(pc, Caster.toStruct(pc.sessionScope()), Caster.toStruct(pc.get(pc.us().getCollection(this.keys[3]), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31]))))));
                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                 CFTag shipUpkeepTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/p_logingt.cfm:503");

                                 try {
                                    shipUpkeepTag.setAppendix("s_getvalue_shipupkeep");
                                    shipUpkeepTag.hasBody(false);
                                    // The upkeep tag gets userid from the flattened session.
                                    shipUpkeepTag.setDynamicAttribute(null, this.keys[38], pc.sessionScope().get(this.keys[38]));
                                    shipUpkeepTag.doStartTag();
                                    if (shipUpkeepTag.doEndTag() == Tag.SKIP_PAGE) {
                                       throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)pc).reuse(shipUpkeepTag);
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 Module endTurnModule = (Module)((PageContextImpl)pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/p_logingt.cfm:504");

                                 try {
                                    endTurnModule.hasBody(false);
                                    // The end-of-turn module gets no attributes beyond its
                                    // template and runs with the flattened session.
                                    endTurnModule.setDynamicAttribute(null, KeyConstants._template, "s_endturn_uc_col.cfm");
                                    endTurnModule.doStartTag();
                                    if (endTurnModule.doEndTag() == Tag.SKIP_PAGE) {
                                       throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)pc).reuse(endTurnModule);
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 CFTag powerTag = (CFTag)((PageContextImpl)pc).use("lucee.runtime.tag.CFTag", "cf_", 1, "/var/www/html/ucc/p_logingt.cfm:505");

                                 try {
                                    powerTag.setAppendix("s_cal_power");
                                    powerTag.hasBody(false);
                                    powerTag.doStartTag();
                                    if (powerTag.doEndTag() == Tag.SKIP_PAGE) {
                                       throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)pc).reuse(powerTag);
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                 // Writes the tags' results back: TEMP's old GT_<ESERV> is emptied
                                 // and replaced by a deep copy of the flat session as the tags
                                 // left it.
                                 StructClear.call(pc, Caster.toStruct(pc.get(pc.us().getCollection(this.keys[3]), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31]))))));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 pc.set(pc.touch(pc.us(), this.keys[3]), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31]))), Duplicate.call(pc, pc.sessionScope()));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 StructClear.call(pc, Caster.toStruct(pc.sessionScope()));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 // The session is rebuilt from TEMP, so the updated GT_ struct and
                                 // the top-level entries set earlier, such as LANGUAGE, return
                                 // together.
                                 StructAppend.call(pc, Caster.toStruct(pc.sessionScope()), Caster.toStruct(pc.us().get(this.keys[3])));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 StructClear.call(pc, Caster.toStruct(pc.us().get(this.keys[3])));
                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                 // U_POP2 defaults to the row's POP2 and is replaced below when
                                 // the last access is more than 30 minutes old.
                                 pc.us().set(this.keys[187], pc.us().get(this.keys[188]));
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[189])), 0.0) <= 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    // DateDiff counts whole minutes from LASTACCESS to now; 31 or
                                    // more triggers the recount.
                                    if ((Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(this.keys[189]), pc.getTimeZone()), Now.call(pc)), 30.0) <= 0 ? 0 : 1) != 0) {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.outputStart();

                                       try {
                                          Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:516");

                                          try {
                                             queryTag.hasBody(true);
                                             queryTag.setDatasource(pc.us().get(this.keys[22]));
                                             queryTag.setName("u2");
                                             int startResult = queryTag.doStartTag();
                                             if (startResult != Tag.SKIP_BODY) {
                                                pc.initBody(queryTag, startResult);

                                                try {
                                                   do {
                                                      // Sums pop over accounts annexed to this one that
                                                      // are active, above 10000 planets and seen within
                                                      // the last 4 days.
                                                      pc.write("\r\n\t\t\t\t\t\t\t\t\t\tSELECT SUM(pop) AS pop\r\n\t\t\t\t\t\t\t\t\t\tFROM `user`\r\n\t\t\t\t\t\t\t\t\t\tWHERE annex=");
                                                      pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                      pc.write(" AND activeflag=1 AND planetcount>10000 AND lastaccess>");
                                                      pc.writePSQ(Caster.toString(DateAdd.call(pc, "d", -4.0, Now.call(pc))));
                                                      pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                                   } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable e) {
                                                   queryTag.doCatch(e);
                                                } finally {
                                                   if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                      pc.popBody();
                                                   }

                                                   queryTag.doFinally();
                                                }
                                             }

                                             if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                             }
                                          } finally {
                                             ((PageContextImpl)pc).reuse(queryTag);
                                          }
                                       } finally {
                                          pc.outputEnd();
                                       }

                                       pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t");
                                       // SUM over no rows is empty, so an empty POP means 0.
                                       if ((Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(this.keys[190]), this.keys[191])), 0.0) != 0 ? 0 : 1) != 0) {
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                          pc.us().set(this.keys[187], ConstantsDouble._0);
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       } else {
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                          pc.us().set(this.keys[187], pc.get(pc.us().getCollection(this.keys[190]), this.keys[191]));
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       }

                                       pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    }

                                    pc.write("\r\n\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                                 if (true) {
                                    // POP1 adds url.TOTALPOP to the planetcount already stored in
                                    // the GT_ struct.
                                    pc.us().set(this.keys[192], Operator.plusRef(pc.urlScope().get(this.keys[193]), pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86])));
                                    // TEMPPOP is U_POP2 plus POP1 and decides the empire level
                                    // below.
                                    pc.us().set(this.keys[194], Operator.plusRef(pc.us().get(this.keys[187]), pc.us().get(this.keys[192])));
                                    // empire level from the total population
                                    if ((Operator.compare(pc.us().get(this.keys[194]), 1E10) < 0 ? 0 : 1) != 0) {
                                       // Level by lower bound, checked from the top: 10 billion
                                       // and up is 16, then 15 at 5e9, 14 at 1e9, and so on down
                                       // to 2 at 1000 and 1 below that. Example: 75000 is not
                                       // below 50000, so level 5; exactly 1000 gives 2 and 999
                                       // gives 1.
                                       pc.us().set(this.keys[195], ConstantsDouble._16);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 5E09) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._15);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 1E09) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._14);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 5E08) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._13);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 1E08) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._12);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 5E07) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._11);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 1E07) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._10);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 5E06) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._9);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 1E06) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._8);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 500000.0) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._7);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 100000.0) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._6);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 50000.0) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._5);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 10000.0) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._4);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 5000.0) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._3);
                                    } else if ((Operator.compare(pc.us().get(this.keys[194]), 1000.0) < 0 ? 0 : 1) != 0) {
                                       pc.us().set(this.keys[195], ConstantsDouble._2);
                                    } else {
                                       pc.us().set(this.keys[195], ConstantsDouble._1);
                                    }

                                    pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[196], pc.us().get(this.keys[195]));
                                    // Premium adds one level, so 75000 becomes 6.
                                    if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) != 0 ? 0 : 1) != 0) {
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[196], Operator.plusRef(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[196]), ConstantsDouble._1));
                                    }
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t");
                              } else {
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 // Inactive accounts get power 0, which also keeps the ship
                                 // cleanup below from running.
                                 pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[197], ConstantsDouble._0);
                                 pc.write("\r\n\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t");
                              // xpower keeps the power value as it stands now.
                              pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[198], pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[197]));
                              pc.write("\r\n\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t");
                              // Usage logging runs only when application.SERVERLOG is 1.
                              if ((Operator.compare(pc.applicationScope().get(this.keys[199]), 1.0) != 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                                 // cftry handling: the previous cfcatch is saved and restored in
                                 // the finally; an Abort passes through untouched, an error whose
                                 // type matches "ALL" is recorded and swallowed, anything else is
                                 // recorded and rethrown.
                                 PageException previousCatch = pc.getCatch();

                                 try {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    pc.outputStart();

                                    try {
                                       Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:565");

                                       try {
                                          queryTag.hasBody(true);
                                          // The log datasource is the DS name with "_log"
                                          // appended, so DS "X" uses "X_log".
                                          queryTag.setDatasource(Caster.toString(pc.us().get(this.keys[22])) + "_log");
                                          queryTag.setName("checkusage");
                                          int startResult = queryTag.doStartTag();
                                          if (startResult != Tag.SKIP_BODY) {
                                             pc.initBody(queryTag, startResult);

                                             try {
                                                do {
                                                   // checkusage finds the newest stat_usage row for
                                                   // this user that started within the last 6 minutes.
                                                   pc.write("\r\n\t\t\t\t\t\t\t\t\tSELECT id, usefrom\r\n\t\t\t\t\t\t\t\t\tFROM stat_usage\r\n\t\t\t\t\t\t\t\t\tWHERE id IN (SELECT MAX(id) AS id\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM stat_usage\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE usefrom>=");
                                                   pc.writePSQ(Caster.toString(DateAdd.call(pc, "n", -6.0, Now.call(pc))));
                                                   pc.write(" AND userid=");
                                                   pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38])));
                                                   pc.write(")\r\n\t\t\t\t\t\t\t\t");
                                                } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                             } catch (Throwable e) {
                                                queryTag.doCatch(e);
                                             } finally {
                                                if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                   pc.popBody();
                                                }

                                                queryTag.doFinally();
                                             }
                                          }

                                          if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                             throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                          }
                                       } finally {
                                          ((PageContextImpl)pc).reuse(queryTag);
                                       }
                                    } finally {
                                       pc.outputEnd();
                                    }

                                    pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                                    // No recent row: a new one is inserted with start and end at
                                    // now and duration 0, then read back as the user's newest row.
                                    if ((Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(this.keys[200])), 0.0) != 0 ? 0 : 1) != 0) {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.outputStart();

                                       try {
                                          Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:574");

                                          try {
                                             queryTag.hasBody(true);
                                             queryTag.setDatasource(Caster.toString(pc.us().get(this.keys[22])) + "_log");
                                             int startResult = queryTag.doStartTag();
                                             if (startResult != Tag.SKIP_BODY) {
                                                pc.initBody(queryTag, startResult);

                                                try {
                                                   do {
                                                      pc.write("\r\n\t\t\t\t\t\t\t\t\t\tINSERT INTO stat_usage\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t(userid, usefrom, useto, duration, server)\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t VALUES\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t (");
                                                      pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38])));
                                                      pc.write(", ");
                                                      pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                      pc.write(", ");
                                                      pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                      pc.write(", 0, ");
                                                      pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)));
                                                      pc.write(")\r\n\t\t\t\t\t\t\t\t\t");
                                                   } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable e) {
                                                   queryTag.doCatch(e);
                                                } finally {
                                                   if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                      pc.popBody();
                                                   }

                                                   queryTag.doFinally();
                                                }
                                             }

                                             if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                             }
                                          } finally {
                                             ((PageContextImpl)pc).reuse(queryTag);
                                          }
                                       } finally {
                                          pc.outputEnd();
                                       }

                                       pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.outputStart();

                                       try {
                                          Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:581");

                                          try {
                                             queryTag.hasBody(true);
                                             queryTag.setDatasource(Caster.toString(pc.us().get(this.keys[22])) + "_log");
                                             queryTag.setName("getusage");
                                             int startResult = queryTag.doStartTag();
                                             if (startResult != Tag.SKIP_BODY) {
                                                pc.initBody(queryTag, startResult);

                                                try {
                                                   do {
                                                      pc.write("\r\n\t\t\t\t\t\t\t\t\t\tSELECT id, usefrom\r\n\t\t\t\t\t\t\t\t\t\tFROM stat_usage\r\n\t\t\t\t\t\t\t\t\t\tWHERE id IN (SELECT MAX(id) AS id\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM stat_usage\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE userid=");
                                                      pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38])));
                                                      pc.write(")\r\n\t\t\t\t\t\t\t\t\t");
                                                   } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                                } catch (Throwable e) {
                                                   queryTag.doCatch(e);
                                                } finally {
                                                   if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                      pc.popBody();
                                                   }

                                                   queryTag.doFinally();
                                                }
                                             }

                                             if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                                throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                             }
                                          } finally {
                                             ((PageContextImpl)pc).reuse(queryTag);
                                          }
                                       } finally {
                                          pc.outputEnd();
                                       }

                                       pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t");
                                       // usageid and usagedatetimestart come from the row just
                                       // inserted; usagedatetime is now.
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[201], pc.get(pc.us().getCollection(this.keys[202]), KeyConstants._ID));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[203], Now.call(pc));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[204], pc.get(pc.us().getCollection(this.keys[202]), this.keys[205]));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       // TEMPNOW is now rounded down to the hour, e.g. 14:37
                                       // becomes 14:00, as an ODBC date-time.
                                       pc.us().set(this.keys[206], CreateODBCDateTime.call(pc, Caster.toDate(DateFormat.call(pc, Now.call(pc), "yyyy-mm-dd") + " " + TimeFormat.call(pc, Now.call(pc), "HH") + ":00", pc.getTimeZone())));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    } else {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       // A recent row is reused: its id and start are kept and
                                       // usagedatetime is set 5 minutes back.
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[201], pc.get(pc.us().getCollection(this.keys[200]), KeyConstants._ID));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[203], DateAdd.call(pc, "n", -5.0, Now.call(pc)));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                       pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[204], pc.get(pc.us().getCollection(this.keys[200]), this.keys[205]));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t");
                                    }

                                    pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t");
                                 } catch (Throwable t) {
                                    // Abort is rethrown first so a redirect or cfabort inside the
                                    // try is not swallowed.
                                    if (lucee.runtime.exp.Abort.isAbort(t)) {
                                       throw t;
                                    }

                                    PageException pe = Caster.toPageException(t);
                                    // Only an error whose type matches "ALL" continues; every
                                    // other one is marked and rethrown after the catch state is
                                    // set.
                                    if (!pe.typeEqual("ALL")) {
                                       pc.setCatch(pe, false, true);
                                       throw pe;
                                    }

                                    pc.setCatch(pe, true, true);
                                 } finally {
                                    // Restores the catch state that was current before this block,
                                    // whether or not an error occurred.
                                    pc.setCatch(previousCatch);
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\t\t\t\t\t\t\t\r\n\r\n\t\t\t\t\t\t\t");
                              // power above 2000 queues a cleanup of ship_user rows whose col is
                              // missing from the user's col table. The table names join the last
                              // digit of the id with form.SERVER: id 1234 on server 2 gives
                              // ship_user42 and col42.
                              if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[197]), 2000.0) <= 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                                 pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + " DELETE FROM ship_user" + Right.call(pc, Caster.toString(pc.us().get(KeyConstants._ID)), 1.0) + Caster.toString(pc.formScope().get(this.keys[5])) + "\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE userid=" + Caster.toString(pc.us().get(KeyConstants._ID)) + " AND col NOT IN (SELECT id\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t FROM col" + Right.call(pc, Caster.toString(pc.us().get(KeyConstants._ID)), 1.0) + Caster.toString(pc.formScope().get(this.keys[5])) + "\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t \t WHERE userid=" + Caster.toString(pc.us().get(KeyConstants._ID)) + ");");
                                 pc.write("\r\n\t\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                              // Starts the UPDATE of the user row; the steps below add more SET
                              // items before the WHERE is appended.
                              pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + " UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t SET lastaccess=" + Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                              pc.write("\r\n\r\n\t\t\t\t\t\t\t");
                              // The honor, population and planet-count updates all need a known
                              // LASTACCESS.
                              if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[189])), 0.0) <= 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                                 // Honor needs planetcount above 10000 and more than 30 minutes
                                 // since LASTACCESS.
                                 if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86]), 10000.0) <= 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                    if ((Operator.compare(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(this.keys[189]), pc.getTimeZone()), Now.call(pc)), 30.0) <= 0 ? 0 : 1) != 0) {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                       // premiumflag of 1 or more multiplies by 1.5. Example:
                                       // 20000 planets and 90 minutes give 20000 / 20 * 90 / 60 =
                                       // 1500, or 2250 for premium; any fraction is truncated.
                                       if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[32]), 1.0) < 0 ? 0 : 1) != 0) {
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                                          pc.us().set(this.keys[207], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.multiplyRef(Operator.divRef(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86]), ConstantsDouble._20), Operator.divRef(Caster.toRef(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(this.keys[189]), pc.getTimeZone()), Now.call(pc))), ConstantsDouble._60)), ConstantsDouble._1_5)))));
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                       } else {
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                                          pc.us().set(this.keys[207], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.multiplyRef(Operator.divRef(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86]), ConstantsDouble._20), Operator.divRef(Caster.toRef(DateDiff.call(pc, "n", Caster.toDate(pc.us().get(this.keys[189]), pc.getTimeZone()), Now.call(pc))), ConstantsDouble._60))))));
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                       }

                                       pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t\t");
                                       // Appends ",honor=honor+N" so the database adds N to the
                                       // stored honor.
                                       pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + ",honor=honor+" + Caster.toString(pc.us().get(this.keys[207])));
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                    }

                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                                 // Population is written only when U_POP2 exists and LASTACCESS is
                                 // more than 2 hours old.
                                 if ((ParameterExists.call(pc, "U_POP2") && (Operator.compare(DateDiff.call(pc, "h", Caster.toDate(pc.us().get(this.keys[189]), pc.getTimeZone()), Now.call(pc)), 2.0) <= 0 ? 0 : 1) != 0 ? 1 : 0) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                    // The underscore mask pads the number with spaces, which Trim
                                    // removes before it is appended.
                                    pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + ",pop=" + Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[192]), "_____________________")) + ",\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t pop2=" + Trim.call(pc, NumberFormat.call(pc, pc.us().get(this.keys[187]), "_____________________")) + ",\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t empirelvl=" + Caster.toString(pc.us().get(this.keys[195])));
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                                 // s_planetcount only grows: it is updated, with the current time,
                                 // when planetcount exceeds it.
                                 if ((Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86]), pc.us().get(this.keys[208])) <= 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                    // s_planetcountd takes Now() as text, not through
                                    // CreateODBCDateTime.
                                    pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + ",s_planetcount=" + Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[86])) + ",s_planetcountd=" + Caster.toString(Now.call(pc)));
                                    pc.write("\r\n\t\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                              // When the stored cookie differs from CFTOKEN2, CFTOKEN2 becomes
                              // lastcookie.
                              if ((Operator.compare(pc.us().get(this.keys[43]), pc.us().get(this.keys[17])) == 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + ",lastcookie=" + Caster.toString(pc.us().get(this.keys[17])));
                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t");
                                 // The previous value moves to lastcookie2 only when it was
                                 // non-empty.
                                 if ((Operator.compare(Len.call(pc, pc.us().get(this.keys[43])), 0.0) <= 0 ? 0 : 1) != 0) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                    pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + ",lastcookie2=" + Caster.toString(pc.us().get(this.keys[43])));
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\r\n\t\t\t\t\t\t\t\t");
                              // Writes lastip unless the stored LASTIP is non-empty and equal to
                              // NUMERICIP; an empty LASTIP is always written.
                              if (((Operator.compare(Len.call(pc, pc.us().get(this.keys[209])), 0.0) != 0 ? 0 : 1) == 0 && (Operator.compare(pc.us().get(this.keys[209]), pc.us().get(this.keys[14])) == 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + ",lastip=" + Caster.toString(pc.us().get(this.keys[14])));
                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                              // Closes the UPDATE; DOQUERY now holds the optional cleanup and one
                              // UPDATE ending in a semicolon.
                              pc.us().set(this.keys[186], Caster.toString(pc.us().get(this.keys[186])) + " WHERE id=" + Caster.toString(pc.us().get(KeyConstants._ID)) + ";");
                              pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                              // Login log row under the same SERVERLOG switch and error handling
                              // as the usage log; an error whose type matches "ALL" does not stop
                              // the login.
                              if ((Operator.compare(pc.applicationScope().get(this.keys[199]), 1.0) != 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 PageException previousCatch = pc.getCatch();

                                 try {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                    pc.outputStart();

                                    try {
                                       Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:655");

                                       try {
                                          queryTag.hasBody(true);
                                          queryTag.setDatasource(Caster.toString(pc.us().get(this.keys[22])) + "_log");
                                          int startResult = queryTag.doStartTag();
                                          if (startResult != Tag.SKIP_BODY) {
                                             pc.initBody(queryTag, startResult);

                                             try {
                                                do {
                                                   pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\tINSERT INTO stat_login\r\n\t\t\t\t\t\t\t\t\t\t\t\t(userid, cftoken, ip, datetime, server)\r\n\t\t\t\t\t\t\t\t\t\t\t \t VALUES\r\n\t\t\t\t\t\t\t\t\t\t\t\t(");
                                                   pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._ID)));
                                                   pc.write(", ");
                                                   pc.writePSQ(Caster.toString(pc.us().get(this.keys[17])));
                                                   pc.write(", ");
                                                   pc.writePSQ(Caster.toString(pc.us().get(this.keys[14])));
                                                   pc.write(", ");
                                                   pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                                   pc.write(", ");
                                                   // The server column gets form.SERVER, already forced
                                                   // numeric at the start of the login path.
                                                   pc.writePSQ(Caster.toString(pc.formScope().get(this.keys[5])));
                                                   pc.write(")\r\n\t\t\t\t\t\t\t\t\t\t");
                                                } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                             } catch (Throwable e) {
                                                queryTag.doCatch(e);
                                             } finally {
                                                if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                   pc.popBody();
                                                }

                                                queryTag.doFinally();
                                             }
                                          }

                                          if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                             throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                          }
                                       } finally {
                                          ((PageContextImpl)pc).reuse(queryTag);
                                       }
                                    } finally {
                                       pc.outputEnd();
                                    }

                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t \t\r\n\t\t\t\t\t\t\t\t\t");
                                 } catch (Throwable t) {
                                    if (lucee.runtime.exp.Abort.isAbort(t)) {
                                       throw t;
                                    }

                                    PageException pe = Caster.toPageException(t);
                                    if (!pe.typeEqual("ALL")) {
                                       pc.setCatch(pe, false, true);
                                       throw pe;
                                    }

                                    pc.setCatch(pe, true, true);
                                 } finally {
                                    pc.setCatch(previousCatch);
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                              pc.outputStart();

                              try {
                                 // One query body: remove any row of this cluster with the same
                                 // token, insert or refresh this account's user_online row, then
                                 // the DOQUERY text. DOQUERY goes through plain write, so it
                                 // enters the body as SQL text rather than as an interpolated
                                 // value.
                                 Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:665");

                                 try {
                                    queryTag.hasBody(true);
                                    queryTag.setDatasource(pc.us().get(this.keys[22]));
                                    int startResult = queryTag.doStartTag();
                                    if (startResult != Tag.SKIP_BODY) {
                                       pc.initBody(queryTag, startResult);

                                       try {
                                          do {
                                             // The delete matches cluster and CFTOKEN2 only, so it
                                             // removes such a row whichever account holds it.
                                             pc.write("\r\n\t\t\t\t\t\t\t\t\tDELETE FROM user_online\r\n\t\t\t\t\t\t\t\t\tWHERE cluster=");
                                             pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[27])));
                                             pc.write(" AND cftoken=");
                                             pc.writePSQ(Caster.toString(pc.us().get(this.keys[17])));
                                             pc.write(";\r\n\r\n\t\t\t\t\t\t\t\t \tINSERT INTO user_online\r\n\t\t\t\t\t\t\t\t\t\t(id,cluster,cftoken,lastaccess,password2,nic,server)\r\n\t\t\t\t\t\t\t\t\t\t VALUES\r\n\t\t\t\t\t\t\t\t\t\t(");
                                             pc.writePSQ(Caster.toString(pc.us().get(KeyConstants._ID)));
                                             pc.write(",");
                                             pc.writePSQ(Caster.toString(pc.applicationScope().get(this.keys[27])));
                                             pc.write(",");
                                             pc.writePSQ(Caster.toString(pc.us().get(this.keys[17])));
                                             pc.write(",");
                                             pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                             pc.write(",\r\n\t\t\t\t\t\t\t\t\t\t ");
                                             pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[49])));
                                             pc.write(",'");
                                             pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._username)));
                                             pc.write("',");
                                             pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)));
                                             // On a duplicate key the existing row takes the new
                                             // token, access time, server, nic and password2.
                                             pc.write(")\r\n\t\t\t\t\t\t\t\t\tON DUPLICATE KEY UPDATE cftoken = ");
                                             pc.writePSQ(Caster.toString(pc.us().get(this.keys[17])));
                                             pc.write(", lastaccess = ");
                                             pc.writePSQ(Caster.toString(CreateODBCDateTime.call(pc, Now.call(pc))));
                                             pc.write(", server = ");
                                             pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._server)));
                                             pc.write(", nic = '");
                                             pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), KeyConstants._username)));
                                             pc.write("', password2 = '");
                                             pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[49])));
                                             pc.write("';\r\n\r\n\t\t\t\t\t\t\t\t\t");
                                             pc.write(Caster.toString(pc.us().get(this.keys[186])));
                                             pc.write("\r\n\t\t\t\t\t\t\t\t");
                                          } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                       } catch (Throwable e) {
                                          queryTag.doCatch(e);
                                       } finally {
                                          if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                             pc.popBody();
                                          }

                                          queryTag.doFinally();
                                       }
                                    }

                                    if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                       throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                    }
                                 } finally {
                                    ((PageContextImpl)pc).reuse(queryTag);
                                 }
                              } finally {
                                 pc.outputEnd();
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t\t\t\t");
                              // Shows the summary link and automatic redirect when form.QUICKLOGIN
                              // exists, TICK equals "2000-01-01 00:00:00" or menulvl is 1;
                              // otherwise the REDIR redirect, inactive notice or message check
                              // below runs.
                              if ((!ParameterExists.call(pc, "form.QUICKLOGIN") && ((Operator.compare(pc.us().get(this.keys[162]), "2000-01-01 00:00:00") != 0 ? 0 : 1) == 0 && (Operator.compare(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[100]), 1.0) != 0 ? 0 : 1) == 0 ? 0 : 1) == 0 ? 0 : 1) != 0) {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 pc.outputStart();

                                 try {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t<script>\r\n\t\t\t\t\t\t\t\t\t\t\tdocument.write('<br><br><br><br><br><a href=\r\n\t\t\t\t\t\t\t\t\t\t\t");
                                    if (ParameterExists.call(pc, "cgi.HTTPS")) {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
                                       if ((Operator.compare(pc.cgiScope().get(this.keys[210]), "YES") != 0 ? 0 : 1) != 0) {
                                          pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\thttp://");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster" + Caster.toString(pc.applicationScope().get(this.keys[27])) + "_url"})));
                                          pc.write("/\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
                                       }

                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                                    }

                                    // The quotes close the script string so the browser adds a
                                    // random number, giving each link a different query string.
                                    pc.write("i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=di_summary><img src=");
                                    pc.write(Caster.toString(pc.us().get(this.keys[20])));
                                    pc.write("bgpic_login2.gif></a><br><br><br><br>');\r\n\r\n\t\t\t\t\t\t\t\t\t\t\tsetTimeout('document.location=\"\r\n\t\t\t\t\t\t\t\t\t\t\t");
                                    if (ParameterExists.call(pc, "cgi.HTTPS")) {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
                                       if ((Operator.compare(pc.cgiScope().get(this.keys[210]), "YES") != 0 ? 0 : 1) != 0) {
                                          pc.write(" http://");
                                          pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.ea_cluster" + Caster.toString(pc.applicationScope().get(this.keys[27])) + "_url"})));
                                          pc.write("/\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
                                       }

                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
                                    }

                                    // A delay of 00000 means the redirect fires as soon as the
                                    // browser runs the timer.
                                    pc.write("i.cfm?r' + Math.round(Math.random() * 1000000) + '&f=di_summary'\",00000);\r\n\t\t\t\t\t\t\t\t\t\t</script>\r\n\t\t\t\t\t\t\t\t\t");
                                 } finally {
                                    pc.outputEnd();
                                 }

                                 pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t");
                                 // 2 makes the end of call also print the server forms.
                                 pc.us().set(this.keys[4], ConstantsDouble._2);
                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                              } else {
                                 pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 // Post-login redirect to url.REDIR, checked again with isLocalUrl
                                 // and escaped by jsNestedEscape since it lands inside a quoted
                                 // string in setTimeout. LOGINSUCCESSFULFLAG is left as it was, so
                                 // the server forms are not printed.
                                 if (ParameterExists.call(pc, "url.REDIR") && isLocalUrl(Caster.toString(pc.urlScope().get(this.keys[0])))) {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                    pc.outputStart();

                                    try {
                                       pc.write("<SCRIPT LANGUAGE=\"JavaScript\">setTimeout('document.location=\"");
                                       // Letters, digits and URL punctuation pass unchanged; a
                                       // quote or a space becomes an escape the browser decodes.
                                       pc.write(jsNestedEscape(Caster.toString(pc.urlScope().get(this.keys[0]))));
                                       pc.write("\"',00000);</SCRIPT>");
                                    } finally {
                                       pc.outputEnd();
                                    }

                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 } else if ((Operator.compare(pc.us().get(this.keys[45]), 0.0) != 0 ? 0 : 1) != 0) {
                                    // An inactive account (ACTIVEFLAG 0) gets a boxed text instead
                                    // of a redirect.
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                    pc.outputStart();

                                    try {
                                       pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\t<br><br><table width='350' style='border : solid 1px #fff86f;' bgcolor=#710000><tr><td align='center'><table border=0><tr><td><font class=cw>");
                                       // Evaluate builds the application variable name from XW,
                                       // e.g. XW 3 reads application.langd18_3.
                                       pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.langd18_" + Caster.toString(pc.us().get(this.keys[211]))})));
                                       pc.write("</td></tr></table></td></tr></table>&nbsp;<br><br>\r\n\t\t\t\t\t\t\t\t\t\t");
                                    } finally {
                                       pc.outputEnd();
                                    }

                                    pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t\t");
                                    // 2 shows the server forms below the notice.
                                    pc.us().set(this.keys[4], ConstantsDouble._2);
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 } else {
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\t");
                                    // Defaults client.pm_date to "2001-01-01" when missing, before
                                    // the message check.
                                    Object pmDateParam = VariableInterpreter.getVariableEL(pc, "client.pm_date", NullSupportHelper.NULL(pc));
                                    boolean pmDateDefaulted = false;
                                    if (NullSupportHelper.NULL(pc) == pmDateParam) {
                                       String defaultValue = "2001-01-01";
                                       if ("2001-01-01" == null) {
                                          throw new ExpressionException("The required parameter [" + "client.pm_date" + "] was not provided.");
                                       }

                                       pmDateParam = defaultValue;
                                       pmDateDefaulted = true;
                                    }

                                    ((PageContextImpl)pc).subparam("any", "client.pm_date", pmDateParam, Double.NaN, Double.NaN, null, -1, pmDateDefaulted);
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t\t");
                                    pc.outputStart();

                                    try {
                                       Query queryTag = (Query)((PageContextImpl)pc).use("lucee.runtime.tag.Query", "cfquery", 0, "/var/www/html/ucc/p_logingt.cfm:710");

                                       try {
                                          queryTag.hasBody(true);
                                          queryTag.setDatasource(pc.us().get(this.keys[22]));
                                          queryTag.setName("getpm");
                                          int startResult = queryTag.doStartTag();
                                          if (startResult != Tag.SKIP_BODY) {
                                             pc.initBody(queryTag, startResult);

                                             try {
                                                do {
                                                   // getpm reads only the newest message addressed to
                                                   // this user, by highest id.
                                                   pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\tSELECT newflag\r\n\t\t\t\t\t\t\t\t\t\t\tFROM user_pm\r\n\t\t\t\t\t\t\t\t\t\t\tWHERE userto=");
                                                   pc.writePSQ(Caster.toString(pc.get(pc.sessionScope().get(KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[38])));
                                                   pc.write("\r\n\t\t\t\t\t\t\t\t\t\t\tORDER BY id DESC\r\n\t\t\t\t\t\t\t\t\t\t\tLIMIT 0,1\r\n\t\t\t\t\t\t\t\t\t\t");
                                                } while(queryTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
                                             } catch (Throwable e) {
                                                queryTag.doCatch(e);
                                             } finally {
                                                if (startResult != Tag.EVAL_BODY_INCLUDE) {
                                                   pc.popBody();
                                                }

                                                queryTag.doFinally();
                                             }
                                          }

                                          if (queryTag.doEndTag() == Tag.SKIP_PAGE) {
                                             throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                                          }
                                       } finally {
                                          ((PageContextImpl)pc).reuse(queryTag);
                                       }
                                    } finally {
                                       pc.outputEnd();
                                    }

                                    pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t\t");
                                    if (true) {
                                       // NOMSGFLAG is set to 1 every time this block runs.
                                       pc.us().set(this.keys[212], ConstantsDouble._1);
                                       // A newest message with NEWFLAG 1 stamps client.PM_DATE
                                       // with now and switches pm1 to the blink.gif background and
                                       // pm2 to a coloured font.
                                       if ((Operator.compare(pc.get(pc.us().getCollection(this.keys[213]), this.keys[214]), 1.0) != 0 ? 0 : 1) != 0) {
                                          pc.clientScope().set(this.keys[215], Now.call(pc));
                                          pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[178], "class=res background=" + Caster.toString(pc.us().get(this.keys[20])) + "blink.gif");
                                          pc.set(pc.touch(pc.sessionScope(), KeyImpl.init("GT_" + Caster.toString(pc.us().get(this.keys[31])))), this.keys[179], "<font color=#4f4f00>");
                                       }
                                    }

                                    pc.write("\r\n\r\n\t\t\t\t\t\t\t\t\t\t");
                                    // 2 here too, so the server forms appear after the message
                                    // check.
                                    pc.us().set(this.keys[4], ConstantsDouble._2);
                                    pc.write("\r\n\t\t\t\t\t\t\t\t\t");
                                 }

                                 pc.write("\r\n\t\t\t\t\t\t\t\t");
                              }

                              pc.write("\r\n\r\n\t\t\t\t\t");
                           }

                           pc.write("\r\n\t\t\t\t");
                        }
                     } finally {
                        // Runs even when a tag inside the loop aborts the page, so u's row pointer
                        // and pc.us()'s query list return to their earlier state.
                        userQuery.go(savedRow, queryId);
                        pc.us().removeQuery();
                        NumberIterator.release(rowIterator);
                     }
                  }

                  pc.write("\r\n\t\t\t");
               }

               pc.write("\r\n\t\t");
            }

            pc.write("\r\n  ");
         }

         pc.write("\r\n");
      }

      pc.outputStart();

      try {
         pc.write("<br><span class=\"color: white;\">");
         // ERRORMSG is printed as raw markup only when some branch set it; the branches above
         // store their messages as HTML.
         if (ParameterExists.call(pc, "errormsg")) {
            pc.write(Caster.toString(pc.us().get(this.keys[18])));
         }

         pc.write("</span><br>");
      } finally {
         pc.outputEnd();
      }

      pc.write("\r\n\r\n");
      // Server picker, shown only when LOGINSUCCESSFULFLAG is 2, with one form per existing GT_2,
      // GT_1 and GT_0 struct, in that order.
      if ((Operator.compare(pc.us().get(this.keys[4]), 2.0) != 0 ? 0 : 1) != 0) {
         pc.write("\r\n\t");
         pc.outputStart();

         try {
            pc.write("\r\n\r\n\r\n<div style=\"margin: auto; text-align: center; width: 20%;\">\r\n\t\t<div class=\"row\">\r\n\t\t<div class=\"col-lg-12\">\r\n\r\n\r\n\t\t\t<span style=\"font-size: 1.5em; color: white; font-weight: bold;\">Welcome! </span><br><br>\r\n\t\t\t<span style=\"font-size: 1.25em; color: lightgray; font-weight: bold;\">Select Server to Login</span>\r\n\r\n</div>\r\n</div>\r\n\r\n\r\n\r\n\r\n\t\t\t");
            // Each form posts Serv and SelectEmp back to this page, which then takes the
            // server-switch branch at the top.
            if (Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[1], new Object[]{"GT_2"}))) {
               pc.write("\r\n\t\t\t\t<form action=\"?p=logingt&amp;Serv=2\" method=\"POST\">\r\n\t\t\t\t\t<div class=\"serverShow\">\r\n\t\t\t\t\t<br>\r\n\t\t\t\t\t\t<span style=\"font-weight: bold; font-size: 2.5em; color: #941C2F\"> <u>Real Time</u> </span>    <br><br>\r\n\t\t\t\t\t<span style=\"font-weight: bold; font-size: 2em; color: #59F8E8\">\t");
               // username and race are read from the GT_2 struct, the same one this form selects.
               pc.write(Caster.toString(pc.get(pc.sessionScope().get(this.keys[216]), KeyConstants._username)));
               pc.write("</span><br>\r\n\t\t\t\t\t\t");
               // The race name comes from an application variable named after the race, e.g.
               // application.en_s_getvalue_race_3 for race 3.
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_s_getvalue_race_" + Caster.toString(pc.get(pc.sessionScope().get(this.keys[216]), this.keys[217]))})));
               pc.write(" <br><br>\r\n\t\t\t\t\t\t<input type=\"hidden\" value=\"2\" name=\"Serv\">\r\n\t\t\t\t\t\t<input type=\"submit\" class=\"DefaultLogin\" value=\" &nbsp; Enter Game &nbsp; \" name=\"SelectEmp\">\r\n\t\t\t\t\t\t<br><br>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t</form>\r\n\t\t\t");
            }

            pc.write("\r\n\r\n\r\n\t\t\t");
            // Same form for GT_1, posting Serv 1.
            if (Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[1], new Object[]{"GT_1"}))) {
               pc.write("\r\n\t\t\t\t<form action=\"?p=logingt&amp;Serv=1\" method=\"POST\">\r\n\t\t\t\t\t<div class=\"serverShow\">\r\n\t\t\t\t\t<br>\r\n\t\t\t\t\t<span style=\"font-weight: bold; font-size: 2.5em; color: #941C2F\"> <u>Hourly</u> </span>    <br><br>\r\n\t\t\t\t\t\t<span style=\"font-weight: bold; font-size: 2em; color: #59F8E8\">");
               pc.write(Caster.toString(pc.get(pc.sessionScope().get(this.keys[218]), KeyConstants._username)));
               pc.write("</span><br>\r\n\t\t\t\t\t\t");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_s_getvalue_race_" + Caster.toString(pc.get(pc.sessionScope().get(this.keys[218]), this.keys[217]))})));
               pc.write(" <br><br>\r\n\t\t\t\t\t\t<input type=\"hidden\" value=\"1\" name=\"Serv\">\r\n\t\t\t\t\t\t<input type=\"submit\" class=\"DefaultLogin\" value=\" &nbsp; Enter Game &nbsp; \" name=\"SelectEmp\">\r\n\t\t\t\t\t\t<br><br>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t</form>\r\n\t\t\t");
            }

            pc.write("\r\n\r\n\r\n\t\t\t");
            // Same form for GT_0, posting Serv 0.
            if (Caster.toBooleanValue(pc.getFunction(pc.sessionScope(), this.keys[1], new Object[]{"GT_0"}))) {
               pc.write("\r\n\t\t\t\t<form action=\"?p=logingt&amp;Serv=0\" method=\"POST\">\r\n\t\t\t\t\t<div class=\"serverShow\">\r\n\t\t\t\t\t<br>\r\n\t\t\t\t\t\t<span style=\"font-weight: bold; font-size: 2.5em; color: #941C2F\"> <u>Daily</u> </span>    <br><br>\r\n\t\t\t\t\t\t<span style=\"font-weight: bold; font-size: 2em; color: #59F8E8\">");
               pc.write(Caster.toString(pc.get(pc.sessionScope().get(this.keys[219]), KeyConstants._username)));
               pc.write("</span><br>\r\n\t\t\t\t\t\t");
               pc.write(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_s_getvalue_race_" + Caster.toString(pc.get(pc.sessionScope().get(this.keys[219]), this.keys[217]))})));
               pc.write(" <br><br>\r\n\t\t\t\t\t\t<input type=\"hidden\" value=\"0\" name=\"Serv\">\r\n\t\t\t\t\t\t<input type=\"submit\" class=\"DefaultLogin\" value=\" &nbsp; Enter Game &nbsp; \" name=\"SelectEmp\">\r\n\t\t\t\t\t\t<br><br>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t</form>\r\n\t\t\t");
            }

            pc.write("\r\n\r\n\t\t</div>\r\n\r\n\r\n\t");
         } finally {
            pc.outputEnd();
         }

         pc.write("\r\n");
      }

      pc.write("\r\n");
      return null;
   }

   /**
    * Returns true only for targets with no scheme and no "//" prefix. After trimming, any control
    * character, DEL or backslash rejects the value, as does a leading "//"; a value with no colon
    * passes, and one with a colon passes only if '/', '?' or '#' comes before the first colon. A
    * null url throws NullPointerException from trim.
    */
   private static boolean isLocalUrl(String url) {
      String s = url.trim();
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         // Checked on the trimmed copy; the callers pass their own untrimmed value on to the
         // redirect.
         if (c < 0x20 || c == 0x7f || c == '\\') {
            return false;
         }
      }
      // A leading "//" names a host while keeping the current scheme, so it is refused even
      // without a colon.
      if (s.startsWith("//")) {
         return false;
      }
      int colon = s.indexOf(':');
      // No colon means no scheme, e.g. "page.cfm?x=1" passes.
      if (colon < 0) {
         return true;
      }
      String head = s.substring(0, colon);
      // Examines the part before the first colon: "/a:b" and "page.cfm?x=a:b" contain '/' or '?'
      // there and pass, while "abc:def" has none and fails.
      return head.indexOf('/') >= 0 || head.indexOf('?') >= 0 || head.indexOf('#') >= 0;
   }

   private static String jsNestedEscape(String s) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < s.length(); i++) {
         char c = s.charAt(i);
         // '%' is kept, so percent-encoded sequences in REDIR pass through unchanged.
         if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || "/.?&=-_~%#,:;+".indexOf(c) >= 0) {
            sb.append(c);
         } else {
            sb.append(String.format("\\\\u%04x", (int) c));
         }
      }
      return sb.toString();
   }

   @Override
   public final Object udfCall(lucee.runtime.PageContext pc,lucee.runtime.type.UDF udf, int functionIndex) throws Throwable {
      // There is no branch on functionIndex or udf, so every call returns null whatever arguments arrive.
      return null;
   }

   /**
    * Has an empty body, so any threadIndex returns at once with no work done and nothing thrown.
    */
   @Override
   public final void threadCall(lucee.runtime.PageContext pc,int threadIndex) throws Throwable {

   }

   @Override
   public final Object udfDefaultValue(lucee.runtime.PageContext pc,int functionIndex,int argumentIndex, Object defaultValue) {
      // Hands back the caller's fallback unchanged for every functionIndex and argumentIndex, so no argument gets a
      // default from this page. If the caller passes null, null comes back.
      return defaultValue;
   }

   /**
    * Replaces the whole array on each call instead of appending, so running it twice still leaves
    * exactly one entry per listed name.
    */
   private final void initKeys(){
   // Entries are looked up by array position, so adding, removing or reordering names shifts
   // which name every later index refers to. Mixed spellings such as "userid" and "USERID" each
   // take their own slot even though Lucee compares keys without regard to case.
   keys =new Collection.Key[]{KeyImpl.intern("REDIR"),KeyImpl.intern("KeyExists"),KeyImpl.intern("Serv"),KeyImpl.intern("TEMP"),KeyImpl.intern("LOGINSUCCESSFULFLAG"),KeyImpl.intern("SERVER"),KeyImpl.intern("NIC"),KeyImpl.intern("logmein"),KeyImpl.intern("GTForm"),KeyImpl.intern("nic"),KeyImpl.intern("PASSWORD"),KeyImpl.intern("ROWCOUNT"),KeyImpl.intern("TEMPIP"),KeyImpl.intern("REMOTE_ADDR"),KeyImpl.intern("NUMERICIP"),KeyImpl.intern("TEMPCOOKIEFLOOD"),KeyImpl.intern("FIRSTTIMEFLAGABUSE"),KeyImpl.intern("CFTOKEN2"),KeyImpl.intern("ERRORMSG"),KeyImpl.intern("RANURL"),KeyImpl.intern("IDIR"),KeyImpl.intern("TEMP_SERVERSTARTFLAG"),KeyImpl.intern("DS"),KeyImpl.intern("DS_GCC"),KeyImpl.intern("GTID"),KeyImpl.intern("GTPASS"),KeyImpl.intern("CLUSTER"),KeyImpl.intern("EA_CLUSTER"),KeyImpl.intern("USERID"),KeyImpl.intern("TEMP1"),KeyImpl.intern("PING"),KeyImpl.intern("ESERV"),KeyImpl.intern("premiumflag"),KeyImpl.intern("P_TYPE"),KeyImpl.intern("P_EXPIRE"),KeyImpl.intern("RAND"),KeyImpl.intern("Payment-Blacklist"),KeyImpl.intern("PLIST"),KeyImpl.intern("userid"),KeyImpl.intern("lastaccess"),KeyImpl.intern("confirmflag"),KeyImpl.intern("CONFIRMFLAG"),KeyImpl.intern("d_lastcookie2"),KeyImpl.intern("LASTCOOKIE"),KeyImpl.intern("activeflag"),KeyImpl.intern("ACTIVEFLAG"),KeyImpl.intern("clusteruser"),KeyImpl.intern("passwordcheck"),KeyImpl.intern("password2check"),KeyImpl.intern("password2"),KeyImpl.intern("LANGUAGE"),KeyImpl.intern("P_REFERRAL"),KeyImpl.intern("referral"),KeyImpl.intern("OCHAT"),KeyImpl.intern("BUTTONCHECK"),KeyImpl.intern("LASTCOOKIESET"),KeyImpl.intern("REFERRAL"),KeyImpl.intern("REGION"),KeyImpl.intern("P_REGION"),KeyImpl.intern("COUNTRY"),KeyImpl.intern("P_COUNTRY"),KeyImpl.intern("P_TIMEZONE"),KeyImpl.intern("TIMEZONE"),KeyImpl.intern("SERVER_TIMEZONE"),KeyImpl.intern("FireFoxFlag"),KeyImpl.intern("HTTP_USER_AGENT"),KeyImpl.intern("FIREFOXFLAG"),KeyImpl.intern("DOWNLOADFLAG"),KeyImpl.intern("S_GC__IMAGEFAST"),KeyImpl.intern("S_GC__IMAGESLOW"),KeyImpl.intern("MUSICFLAG"),KeyImpl.intern("ADVDISPLAY"),KeyImpl.intern("p_signup"),KeyImpl.intern("P_SIGNUP"),KeyImpl.intern("credit"),KeyImpl.intern("CREDIT"),KeyImpl.intern("food"),KeyImpl.intern("FOOD"),KeyImpl.intern("good"),KeyImpl.intern("GOOD"),KeyImpl.intern("rawmaterial"),KeyImpl.intern("RAWMATERIAL"),KeyImpl.intern("ore"),KeyImpl.intern("ORE"),KeyImpl.intern("colonycount"),KeyImpl.intern("COLONYCOUNT"),KeyImpl.intern("planetcount"),KeyImpl.intern("PLANETCOUNT"),KeyImpl.intern("adminflag"),KeyImpl.intern("ADMINFLAG"),KeyImpl.intern("loginflag"),KeyImpl.intern("EMAIL"),KeyImpl.intern("serverspeed"),KeyImpl.intern("SERVERSPEED"),KeyImpl.intern("race"),KeyImpl.intern("RACE"),KeyImpl.intern("fed"),KeyImpl.intern("FEDID"),KeyImpl.intern("fedally"),KeyImpl.intern("fedwar"),KeyImpl.intern("menulvl"),KeyImpl.intern("MENULVL"),KeyImpl.intern("annex"),KeyImpl.intern("ANNEX"),KeyImpl.intern("annexhelp"),KeyImpl.intern("ANNEXHELP"),KeyImpl.intern("r_research"),KeyImpl.intern("R_RESEARCH"),KeyImpl.intern("r_researched"),KeyImpl.intern("R_RESEARCHED"),KeyImpl.intern("r_ship"),KeyImpl.intern("R_SHIP"),KeyImpl.intern("r_1"),KeyImpl.intern("R_1"),KeyImpl.intern("r_2"),KeyImpl.intern("R_2"),KeyImpl.intern("r_3"),KeyImpl.intern("R_3"),KeyImpl.intern("r_4"),KeyImpl.intern("R_4"),KeyImpl.intern("r_5"),KeyImpl.intern("R_5"),KeyImpl.intern("planetlost"),KeyImpl.intern("PLANETLOST"),KeyImpl.intern("g1"),KeyImpl.intern("G1"),KeyImpl.intern("g2"),KeyImpl.intern("G2"),KeyImpl.intern("g3"),KeyImpl.intern("G3"),KeyImpl.intern("g4"),KeyImpl.intern("G4"),KeyImpl.intern("g5"),KeyImpl.intern("G5"),KeyImpl.intern("g6"),KeyImpl.intern("G6"),KeyImpl.intern("m_mission"),KeyImpl.intern("M_MISSION"),KeyImpl.intern("m_mission2"),KeyImpl.intern("M_MISSION2"),KeyImpl.intern("m_act"),KeyImpl.intern("M_ACT"),KeyImpl.intern("m_act2"),KeyImpl.intern("M_ACT2"),KeyImpl.intern("m_finishflag"),KeyImpl.intern("M_FINISHFLAG"),KeyImpl.intern("m_scrollflag"),KeyImpl.intern("M_SCROLLFLAG"),KeyImpl.intern("PROJECTS"),KeyImpl.intern("PJEF"),KeyImpl.intern("R_PROJECT"),KeyImpl.intern("CURRENTINDEX"),KeyImpl.intern("R_PROJECTS"),KeyImpl.intern("resid"),KeyImpl.intern("RESID"),KeyImpl.intern("resstart"),KeyImpl.intern("RESSTART"),KeyImpl.intern("resreq"),KeyImpl.intern("RESREQ"),KeyImpl.intern("reslevel"),KeyImpl.intern("RESLEVEL"),KeyImpl.intern("r_project"),KeyImpl.intern("TICK"),KeyImpl.intern("tick"),KeyImpl.intern("LASTATTACKID"),KeyImpl.intern("LastAttackID"),KeyImpl.intern("LastAttackDateTime"),KeyImpl.intern("LASTATTACKDATETIME"),KeyImpl.intern("xcredit"),KeyImpl.intern("xfood"),KeyImpl.intern("xtick"),KeyImpl.intern("bgpic"),KeyImpl.intern("bgmusic"),KeyImpl.intern("pm_add"),KeyImpl.intern("pm_ban"),KeyImpl.intern("pm_msg"),KeyImpl.intern("S_LIST_ADMIN"),KeyImpl.intern("S_LIST_GUIDE"),KeyImpl.intern("pm1"),KeyImpl.intern("pm2"),KeyImpl.intern("pr1"),KeyImpl.intern("getturnmin"),KeyImpl.intern("getturnmax"),KeyImpl.intern("PAID_TURNMAX"),KeyImpl.intern("ALLY"),KeyImpl.intern("WAR"),KeyImpl.intern("DOQUERY"),KeyImpl.intern("U_POP2"),KeyImpl.intern("POP2"),KeyImpl.intern("LASTACCESS"),KeyImpl.intern("U2"),KeyImpl.intern("POP"),KeyImpl.intern("POP1"),KeyImpl.intern("TOTALPOP"),KeyImpl.intern("TEMPPOP"),KeyImpl.intern("TEMPLVL"),KeyImpl.intern("empirelvl"),KeyImpl.intern("power"),KeyImpl.intern("xpower"),KeyImpl.intern("SERVERLOG"),KeyImpl.intern("CHECKUSAGE"),KeyImpl.intern("usageid"),KeyImpl.intern("GETUSAGE"),KeyImpl.intern("usagedatetime"),KeyImpl.intern("usagedatetimestart"),KeyImpl.intern("USEFROM"),KeyImpl.intern("TEMPNOW"),KeyImpl.intern("HONOR"),KeyImpl.intern("S_PLANETCOUNT"),KeyImpl.intern("LASTIP"),KeyImpl.intern("HTTPS"),KeyImpl.intern("XW"),KeyImpl.intern("NOMSGFLAG"),KeyImpl.intern("GETPM"),KeyImpl.intern("NEWFLAG"),KeyImpl.intern("PM_DATE"),KeyImpl.intern("GT_2"),KeyImpl.intern("Race"),KeyImpl.intern("GT_1"),KeyImpl.intern("GT_0")};
   }
}
