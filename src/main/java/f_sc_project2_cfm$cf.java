/*
 * Shows one research project page for the logged-in user and applies an investment of credits and
 * turns to it. The single entry point, call, first checks that the including page set IHASRUNFLAG,
 * declares page variables with defaults, and checks url.id against the session's researched
 * projects and the project settings held in application scope. For a valid ID it loads or creates
 * the user's project_user row, works out the credits and turns still required, and runs a posted
 * investment as one batch of SQL. It also flags a fully paid project as finished once its
 * activation time has passed, then builds HTML into PAGETITLE, ACTIVEDISPLAY and PAGEOUT, which
 * are written together at the end. Steps pass values to each other through the variables, url,
 * form, session and application scopes, so they must run in the order shown.
 */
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
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dateTime.DateAdd;
import lucee.runtime.functions.dateTime.DateDiff;
import lucee.runtime.functions.dateTime.Now;
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.displayFormatting.NumberFormat;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.Fix;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.query.QueryExecute;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.REReplace;
import lucee.runtime.functions.string.Trim;
import lucee.runtime.functions.struct.LiteralStruct;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Abort;
import lucee.runtime.tag.Location;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.SaveContent;
import lucee.runtime.type.Collection;
import lucee.runtime.type.FunctionValueImpl;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.util.VariableUtilImpl;

/**
 * The runtime runs this page through call for each request. The other overrides report that the
 * page defines no functions, threads or imports.
 */
public final class f_sc_project2_cfm$cf extends PageImpl {

  /**
   * Always an empty array here; getImportDefintions returns its own empty array rather than this
   * field.
   */
  private final ImportDefintion[] imports;
  /**
   * A positional key table filled by initKeys. Every scope read and write in call indexes into it,
   * so the order of entries matters.
   */
  private Collection.Key[] keys;
  private CIPage[] subs;

  public f_sc_project2_cfm$cf(PageSource ps) {
    super();
    // Runs in the constructor so that keys exists before the runtime can invoke call.
    initKeys();
    imports = new ImportDefintion[0];

    // udfs
    udfs = new UDFProperties[]{
    };
    this.setPageSource(ps);
  }
  /**
   * These metadata overrides return fixed values; nothing in this class reads them.
   */
  @Override
  public final long getVersion() {
    return -3667992527742311643L;
  }
  @Override
  public final ImportDefintion[] getImportDefintions() {
    // Returns a new empty array on each call, matching the empty imports field.
    return new ImportDefintion[0];
  }
  @Override
  public final long getSourceLastModified() {
    return 1587620412469L;
  }
  @Override
  public final long getSourceLength() {
    return 10889L;
  }
  @Override
  public final long getCompileTime() {
    return 1587643880597L;
  }
  @Override
  public final int getHash() {
    return -37847069;
  }

  /**
   * Returns null; everything the page shows goes out through pc.write, either directly or via
   * PAGETITLE, ACTIVEDISPLAY and PAGEOUT at the end.
   */
  @Override
  public final Object call(PageContext pc) throws Throwable {
    // the page may only run when included by the front controller
    if (!ParameterExists.call(pc, "IHASRUNFLAG")) {
      // The message is bracketed by outputStart and outputEnd, the same pairing used for the final
      // output; the finally keeps the pair balanced if write throws.
      pc.outputStart();
      try {
        pc.write("Direct access violation");
      } finally {
        pc.outputEnd();
      }
      // Uses a pooled cfabort tag. When doEndTag returns SKIP_PAGE, a page-scope Abort is thrown
      // and ends the request. The finally returns the tag to the pool even when that exception
      // propagates.
      Abort abortTag = (Abort) ((PageContextImpl) pc).use("lucee.runtime.tag.Abort", "cfabort", 0, "/var/www/html/ucc/f_sc_project2.cfm:1");
      try {
        abortTag.doStartTag();
        if (abortTag.doEndTag() == Tag.SKIP_PAGE) {
          throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
        }
      } finally {
        ((PageContextImpl) pc).reuse(abortTag);
      }
    }
    pc.write("\r\n\r\n");
    // The condition is constant, so this block always runs; it only groups the page body.
    if (true) {
      // page parameters and their defaults
      Object idValue = VariableInterpreter.getVariableEL(pc, "ID", NullSupportHelper.NULL(pc));
      boolean idDefaulted = false;
      if (NullSupportHelper.NULL(pc) == idValue) {
        // ID, PCreds, PTurns, the two form fields and Process all default to 0. PCREDS and PTURNS
        // keep this 0 on a first visit, which makes the required amounts below equal the full
        // project cost.
        idValue = ConstantsDouble._0;
        idDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "ID", idValue, Double.NaN, Double.NaN, null, -1, idDefaulted);

      Object pCredsValue = VariableInterpreter.getVariableEL(pc, "PCreds", NullSupportHelper.NULL(pc));
      boolean pCredsDefaulted = false;
      if (NullSupportHelper.NULL(pc) == pCredsValue) {
        pCredsValue = ConstantsDouble._0;
        pCredsDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "PCreds", pCredsValue, Double.NaN, Double.NaN, null, -1, pCredsDefaulted);

      Object pTurnsValue = VariableInterpreter.getVariableEL(pc, "PTurns", NullSupportHelper.NULL(pc));
      boolean pTurnsDefaulted = false;
      if (NullSupportHelper.NULL(pc) == pTurnsValue) {
        pTurnsValue = ConstantsDouble._0;
        pTurnsDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "PTurns", pTurnsValue, Double.NaN, Double.NaN, null, -1, pTurnsDefaulted);

      Object formTurnsValue = VariableInterpreter.getVariableEL(pc, "FORM['Turns']", NullSupportHelper.NULL(pc));
      boolean formTurnsDefaulted = false;
      if (NullSupportHelper.NULL(pc) == formTurnsValue) {
        formTurnsValue = ConstantsDouble._0;
        formTurnsDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "FORM['Turns']", formTurnsValue, Double.NaN, Double.NaN, null, -1, formTurnsDefaulted);

      Object formCredsValue = VariableInterpreter.getVariableEL(pc, "FORM['Creds']", NullSupportHelper.NULL(pc));
      boolean formCredsDefaulted = false;
      if (NullSupportHelper.NULL(pc) == formCredsValue) {
        formCredsValue = ConstantsDouble._0;
        formCredsDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "FORM['Creds']", formCredsValue, Double.NaN, Double.NaN, null, -1, formCredsDefaulted);

      Object processValue = VariableInterpreter.getVariableEL(pc, "Process", NullSupportHelper.NULL(pc));
      boolean processDefaulted = false;
      if (NullSupportHelper.NULL(pc) == processValue) {
        processValue = ConstantsDouble._0;
        processDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "Process", processValue, Double.NaN, Double.NaN, null, -1, processDefaulted);

      Object updateQueryValue = VariableInterpreter.getVariableEL(pc, "UpdateQuery", NullSupportHelper.NULL(pc));
      boolean updateQueryDefaulted = false;
      if (NullSupportHelper.NULL(pc) == updateQueryValue) {
        // UpdateQuery starts empty because the investment step builds its SQL batch by appending
        // to it.
        updateQueryValue = "";
        updateQueryDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "UpdateQuery", updateQueryValue, Double.NaN, Double.NaN, null, -1, updateQueryDefaulted);

      Object activeValue = VariableInterpreter.getVariableEL(pc, "Active", NullSupportHelper.NULL(pc));
      boolean activeDefaulted = false;
      if (NullSupportHelper.NULL(pc) == activeValue) {
        // Active gets its own default. The ACTIVE check further down copies the stored row into
        // the page variables only while ACTIVE equals -1, so that branch depends on the value set
        // here.
        activeValue = ConstantsDouble.__1;
        activeDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "Active", activeValue, Double.NaN, Double.NaN, null, -1, activeDefaulted);

      Object pageTitleValue = VariableInterpreter.getVariableEL(pc, "PageTitle", NullSupportHelper.NULL(pc));
      boolean pageTitleDefaulted = false;
      if (NullSupportHelper.NULL(pc) == pageTitleValue) {
        // PageTitle, PageOut and ActiveDisplay start empty. They are only ever appended to or
        // captured into, and all three are written at the end even when the Error.cfm path is
        // taken.
        pageTitleValue = "";
        pageTitleDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "PageTitle", pageTitleValue, Double.NaN, Double.NaN, null, -1, pageTitleDefaulted);

      Object pageOutValue = VariableInterpreter.getVariableEL(pc, "PageOut", NullSupportHelper.NULL(pc));
      boolean pageOutDefaulted = false;
      if (NullSupportHelper.NULL(pc) == pageOutValue) {
        pageOutValue = "";
        pageOutDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "PageOut", pageOutValue, Double.NaN, Double.NaN, null, -1, pageOutDefaulted);

      Object activeDisplayValue = VariableInterpreter.getVariableEL(pc, "ActiveDisplay", NullSupportHelper.NULL(pc));
      boolean activeDisplayDefaulted = false;
      if (NullSupportHelper.NULL(pc) == activeDisplayValue) {
        activeDisplayValue = "";
        activeDisplayDefaulted = true;
      }
      ((PageContextImpl) pc).subparam("any", "ActiveDisplay", activeDisplayValue, Double.NaN, Double.NaN, null, -1, activeDisplayDefaulted);

      // load the user's researched projects into the session once
      if (!ParameterExists.call(pc, "session.r_project")) {
        // Reads the user's researched-project list. It binds session.userid as :UserID and takes
        // the datasource from application.DS. The result is copied into session.r_project on the
        // next line, so later requests skip this query.
        pc.us().set(keys[0], QueryExecute.call(pc,
            "SELECT r_project\r\n\t\t\t\tFROM `user`\r\n\t\t\t\tWHERE id=:UserID",
            LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(keys[1], pc.sessionScope().get(keys[2]))}),
            LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[3]))}),
            "USERPROJS"));
        pc.sessionScope().set(keys[4], pc.get(pc.us().getCollection(keys[0]), keys[4]));
      }

      // validate the requested project id
      if (Caster.toBooleanValue(pc.getFunction(pc.urlScope(), keys[5], new Object[]{"id"}))
          && Operator.compare(Len.call(pc, pc.urlScope().get(KeyConstants._id)), 0.0) > 0) {
        // Removes every character except digits and commas: "12abc" becomes "12" and "1,5" stays
        // "1,5". An id that is empty afterwards redirects to the project list. Otherwise ID keeps
        // url.id only if all of these hold: it is above 0, it appears in the session R_PROJECT
        // list, application.project_<id>_type exists, session.tick is earlier than now, and
        // session.empirelvl is at least project_<id>_reqlevel. In every other case ID becomes 0.
        pc.urlScope().set(KeyConstants._id,
            REReplace.call(pc, Caster.toString(pc.urlScope().get(KeyConstants._id)), "[^0-9,]", "", "ALL"));
        if (Operator.compare(Len.call(pc, pc.urlScope().get(KeyConstants._id)), 0.0) == 0) {
          // Sends the browser back to the project list without a session token; a SKIP_PAGE result
          // from doEndTag ends this request.
          Location cfLocationTag = (Location) ((PageContextImpl) pc).use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/f_sc_project2.cfm:39");
          try {
            cfLocationTag.setUrl("i.cfm?f=sc_project");
            cfLocationTag.setAddtoken(false);
            cfLocationTag.doStartTag();
            if (cfLocationTag.doEndTag() == Tag.SKIP_PAGE) {
              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
          } finally {
            ((PageContextImpl) pc).reuse(cfLocationTag);
          }
        }
        // the project must be researched, configured, the tick due and the level reached
        pc.us().set(KeyConstants._ID,
            Operator.compare(pc.urlScope().get(KeyConstants._id), 0.0) > 0
                && Operator.compare(ListFind.call(pc, Caster.toString(pc.sessionScope().get(keys[6])),
                    Caster.toString(pc.urlScope().get(KeyConstants._id)), ","), 0.0) > 0
                && IsDefined.call(pc, "application.project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_type"))
                && Operator.compare(pc.sessionScope().get(keys[7]), (Object) Now.call(pc)) < 0
                && Operator.compare(pc.sessionScope().get(keys[8]),
                    Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_reqlevel")})) >= 0
                ? pc.urlScope().get(KeyConstants._id) : ConstantsDouble._0);
      } else {
        // A request without a non-empty url id is sent to the project list the same way.
        Location cfLocationTag = (Location) ((PageContextImpl) pc).use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/f_sc_project2.cfm:48");
        try {
          cfLocationTag.setUrl("i.cfm?f=sc_project");
          cfLocationTag.setAddtoken(false);
          cfLocationTag.doStartTag();
          if (cfLocationTag.doEndTag() == Tag.SKIP_PAGE) {
            throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
          }
        } finally {
          ((PageContextImpl) pc).reuse(cfLocationTag);
        }
      }

      // Only a validated ID loads project data; with ID 0 the page goes straight to Error.cfm
      // below.
      if (Operator.compare(pc.us().get(KeyConstants._ID), 0.0) > 0) {
        if (Operator.compare(pc.us().get(KeyConstants._ID), 202.0) == 0) {
          // For project 202 this sets url.xc, which on its own satisfies the first group of
          // conditions in the finish check below.
          pc.urlScope().set(keys[9], ConstantsDouble._1);
        }
        // Joins the user's project_user row for this project with the user's current credit. The
        // row supplies credit, turn, finishflag, InstantUsed and activate; the user table supplies
        // UserCredits.
        pc.us().set(keys[10], QueryExecute.call(pc,
            "SELECT p.*, u.credit AS UserCredits\r\n\t\t\t FROM `user` u\r\n\t\t\t\t INNER JOIN project_user p\r\n\t\t\t\t ON p.userid = :UserID and p.project=:Project\r\n\t\t\t WHERE u.id = :UserID",
            LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(keys[1], pc.sessionScope().get(keys[2])),
                FunctionValueImpl.newInstance(keys[11], pc.us().get(KeyConstants._ID))}),
            LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[3]))}),
            "PROJQUERY"));
        // No row means this is the user's first visit. The insert starts credit and turn at 0,
        // with activate set to now plus project_<ID>_activate hours in SQL, and REQACTIVATE is
        // computed the same way in Java for this request.
        if (Operator.compare(VariableUtilImpl.recordcount(pc, pc.us().getCollection(keys[10])), 0.0) == 0) {
          // first visit: create the user's progress row for this project
          QueryExecute.call(pc,
              "INSERT INTO project_user\r\n\t\t\t\t\t\t\t(userid, project, credit, turn, activate, finishflag)\r\n\t\t\t\t\t\t\t\tVALUE\r\n\t\t\t\t\t\t\t(:UserID, :Project, 0, 0, DATE_ADD(NOW(), INTERVAL "
                  .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_activate")})))
                  .concat(" HOUR), 0)"),
              LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(keys[1], pc.sessionScope().get(keys[2])),
                  FunctionValueImpl.newInstance(keys[11], pc.us().get(KeyConstants._ID))}),
              LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[3]))}));
          // INSTANTUSED and ACTIVE are set to 0 directly. Because ACTIVE is no longer -1, the
          // row-copy block below is skipped for a new row.
          pc.us().set(keys[12], ConstantsDouble._0);
          pc.us().set(keys[13], ConstantsDouble._0);
          // Reads url.id here and ID elsewhere; both hold the same value, since ID is only above 0
          // when it was copied from url.id.
          pc.us().set(keys[14], Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_InstantUse")}));
          pc.us().set(keys[15], DateAdd.call(pc, "h",
              Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_activate")})),
              Now.call(pc)));
        } else if (Operator.compare(Len.call(pc, pc.get(pc.us().getCollection(keys[10]), keys[16])), 0.0) > 0) {
          // A stored activation time is used as is.
          pc.us().set(keys[15], pc.get(pc.us().getCollection(keys[10]), keys[16]));
        } else {
          // With an empty activate column the time is recalculated from now, so it moves forward
          // on each request while the column stays empty.
          pc.us().set(keys[15], DateAdd.call(pc, "h",
              Caster.toDoubleValue(Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_activate")})),
              Now.call(pc)));
        }
        if (Operator.compare(pc.us().get(keys[13]), -1.0) == 0) {
          // Copies the user's overall credit into session.credit, which the investment step reads
          // as the credit the user can spend.
          pc.sessionScope().set(keys[17], pc.get(pc.us().getCollection(keys[10]), keys[18]));
          // PCREDS and PTURNS take the credits and turns already invested from the row's credit
          // and turn columns.
          pc.us().set(keys[19], pc.get(pc.us().getCollection(keys[10]), keys[17]));
          pc.us().set(keys[20], pc.get(pc.us().getCollection(keys[10]), keys[21]));
          // ACTIVE takes finishflag: 0 while unfinished, 1 once the finish step has flagged the
          // project.
          pc.us().set(keys[13], pc.get(pc.us().getCollection(keys[10]), keys[22]));
          pc.us().set(keys[12], pc.get(pc.us().getCollection(keys[10]), keys[23]));
          pc.us().set(keys[14], Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.urlScope().get(KeyConstants._id))).concat("_InstantUse")}));
        }
        pc.us().set(keys[24], NullSupportHelper.empty(pc));
        // credits and turns still required to complete the project
        pc.us().set(keys[25], Operator.minusRef(
            Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_credit")}),
            pc.us().get(keys[19])));
        // Remaining requirement is the project setting minus what has been invested, as for
        // REQCREDS above. A turn requirement of 10 with 4 invested gives REQTURNS 6. Both values
        // may reach zero or go below it, and later checks treat zero or less as fully funded.
        pc.us().set(keys[26], Operator.minusRef(
            Evaluate.call(pc, new Object[]{"application.project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_turn")}),
            pc.us().get(keys[20])));
      }

      if (Operator.compare(pc.us().get(KeyConstants._ID), 0.0) == 0) {
        // Invalid or unresearched projects show the shared error template; the rest of the body is
        // skipped, but the final output still runs.
        pc.doInclude("modules/projects/Error.cfm", false);
      } else {
        // invest credits and turns
        if (Caster.toBooleanValue(pc.getFunction(pc.formScope(), keys[5], new Object[]{"Update"}))
            && Operator.compare(pc.us().get(keys[13]), 0.0) == 0) {
          // Only digits and commas of the posted pturn and pcredit fields are kept, as USETURNS
          // and USECREDS.
          pc.us().set(keys[27], REReplace.call(pc, Caster.toString(pc.formScope().get(keys[28])), "[^0-9,]", "", "ALL"));
          pc.us().set(keys[29], REReplace.call(pc, Caster.toString(pc.formScope().get(keys[30])), "[^0-9,]", "", "ALL"));
          // Available turns are the whole turns earned since session.tick at session.getturnmin
          // seconds each. For example, 3700 seconds at 600 per turn gives 6.17, and Fix truncates
          // that to 6.
          pc.us().set(keys[31], Caster.toRef(Fix.call(pc, Caster.toDoubleValue(Operator.divRef(
              Caster.toRef(DateDiff.call(pc, "s", Caster.toDate(pc.sessionScope().get(keys[7]), pc.getTimeZone()), Now.call(pc))),
              pc.sessionScope().get(keys[32]))))));
          // Credits available to spend come from session.credit, loaded above from the user table.
          pc.us().set(keys[33], pc.sessionScope().get(keys[17]));
          // Available turns are capped at session.getturnmax: with a maximum of 5, the 6 above
          // becomes 5.
          if (Operator.compare(pc.us().get(keys[31]), pc.sessionScope().get(keys[34])) > 0) {
            pc.us().set(keys[31], pc.sessionScope().get(keys[34]));
          }
          // An amount is invalid when it is non-zero and not above zero, which means below zero.
          // Either amount failing rejects the whole investment.
          if ((Operator.compare(pc.us().get(keys[27]), 0.0) != 0 && Operator.compare(pc.us().get(keys[27]), 0.0) <= 0)
              || (Operator.compare(pc.us().get(keys[29]), 0.0) != 0 && Operator.compare(pc.us().get(keys[29]), 0.0) <= 0)) {
            Operator.unaryPreConcat(pc, keys[35], "Invalid amount entered");
          } else if (!(Operator.compare(pc.us().get(keys[31]), 0.0) > 0 && Operator.compare(pc.us().get(keys[33]), 0.0) > 0)) {
            // Picks the message from what is lacking. With 0 turns and 50 credits it reads
            // "Insufficient Turns"; with both at 0 or less it reads "Insufficient Turns &
            // Credits"; with 3 turns and 0 credits it reads "Insufficient Credits".
            Operator.unaryPreConcat(pc, keys[35], Caster.toString(
                Operator.compare(pc.us().get(keys[31]), 0.0) <= 0 && Operator.compare(pc.us().get(keys[33]), 0.0) > 0
                    ? "Insufficient Turns"
                    : Operator.compare(pc.us().get(keys[31]), 0.0) <= 0 && Operator.compare(pc.us().get(keys[33]), 0.0) <= 0
                        ? "Insufficient Turns & Credits"
                        : Operator.compare(pc.us().get(keys[33]), 0.0) <= 0 ? "Insufficient Credits" : ""));
          } else {
            // limit the investment to what the user has and the project still needs
            if (Operator.compare(pc.us().get(keys[29]), pc.us().get(keys[33])) > 0) {
              // The credit amount is limited first to what the user holds and later to what the
              // project still needs. Entering 2000 with 1000 held and 600 required becomes 1000
              // here and 600 below.
              pc.us().set(keys[29], pc.us().get(keys[33]));
            }
            if (Operator.compare(pc.us().get(keys[27]), pc.us().get(keys[31])) > 0) {
              // Turns are limited the same way, first to the turns available.
              pc.us().set(keys[27], pc.us().get(keys[31]));
            }
            if (Operator.compare(Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[26]), pc.us().get(keys[27]))), 0.0) < 0) {
              // Then turns are limited to the turns still required, so REQTURNS never goes below
              // zero through this step.
              pc.us().set(keys[27], pc.us().get(keys[26]));
            }
            if (Operator.compare(Caster.toDoubleValue(Operator.minusRef(pc.us().get(keys[25]), pc.us().get(keys[29]))), 0.0) < 0) {
              // Then credits are limited to the credits still required.
              pc.us().set(keys[29], pc.us().get(keys[25]));
            }
            // When the capped amounts equal both remaining requirements, this investment completes
            // the project. Otherwise the message only confirms the investment.
            if (Operator.compare(pc.us().get(keys[29]), pc.us().get(keys[25])) == 0
                && Operator.compare(pc.us().get(keys[27]), pc.us().get(keys[26])) == 0) {
              Operator.unaryPreConcat(pc, keys[35], "You have completed the "
                  .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})))
                  .concat(" Project !"));
            } else {
              Operator.unaryPreConcat(pc, keys[35], "You have invested in your research into the "
                  .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})))
                  .concat(" Project !"));
            }
            // unaryPrMi subtracts from the named variable and returns the new value. USERCREDS
            // 1000 less USECREDS 600 stores 400 in session.credits.
            pc.sessionScope().set(keys[36],
                Caster.toDouble(Operator.unaryPrMi(pc, keys[33], Caster.toDoubleValue(pc.us().get(keys[29])))));
            // The remaining turns and requirements are reduced now, so the finish check and the
            // display branches later in this request see the values after the investment.
            Operator.unaryPrMi(pc, keys[31], Caster.toDoubleValue(pc.us().get(keys[27])));
            Operator.unaryPrMi(pc, keys[25], Caster.toDoubleValue(pc.us().get(keys[29])));
            Operator.unaryPrMi(pc, keys[26], Caster.toDoubleValue(pc.us().get(keys[27])));
            // Appends to UpdateQuery, which starts empty, so the batch opens with this UPDATE. The
            // :UseCreds and :UseTurns names bind to the USECREDS and USETURNS entries of the
            // parameter struct below.
            Operator.unaryPreConcat(pc, keys[37],
                " UPDATE project_user\r\n\t\t\t\t\t\t\t\t\t\t\t\t SET credit = credit + :UseCreds, turn = turn + :UseTurns");
            if (Operator.compare(pc.us().get(keys[25]), 0.0) <= 0 && Operator.compare(pc.us().get(keys[26]), 0.0) <= 0) {
              // When both requirements reach zero or less, the same statement also writes
              // REQACTIVATE as text into activate and resets finishflag to 0.
              Operator.unaryPreConcat(pc, keys[37],
                  ", activate = ".concat(Caster.toString(pc.us().get(keys[15]))).concat(", finishflag = 0"));
            }
            // The trailing semicolon separates this statement from the user-credit UPDATE that may
            // follow.
            Operator.unaryPreConcat(pc, keys[37], " WHERE project = :Project AND userid = :UserID; ");
            if (Operator.compare(pc.us().get(keys[27]), 0.0) > 0) {
              // When turns were spent, the s_endturn.cfm module runs with endturn set to the
              // number of turns used. This happens before the SQL batch executes.
              Module cfModuleTag = (Module) ((PageContextImpl) pc).use("lucee.runtime.tag.Module", "cfmodule", 1, "/var/www/html/ucc/f_sc_project2.cfm:156");
              try {
                cfModuleTag.hasBody(false);
                cfModuleTag.setDynamicAttribute(null, KeyConstants._template, "s_endturn.cfm");
                cfModuleTag.setDynamicAttribute(null, keys[38], pc.us().get(keys[27]));
                cfModuleTag.doStartTag();
                if (cfModuleTag.doEndTag() == Tag.SKIP_PAGE) {
                  throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
                }
              } finally {
                ((PageContextImpl) pc).reuse(cfModuleTag);
              }
            }
            // This condition holds for zero as well, so the user-credit statement is appended even
            // when no credits were invested.
            if (Operator.compare(pc.us().get(keys[29]), 0.0) >= 0) {
              Operator.unaryPreConcat(pc, keys[37],
                  " UPDATE `user`\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t SET credit = credit - :UseCreds\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t WHERE id = :UserID;");
            }
            // Runs the whole batch in one call with four named parameters: user, project, credits
            // and turns.
            QueryExecute.call(pc, Caster.toString(pc.us().get(keys[37])),
                LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(keys[1], pc.sessionScope().get(keys[2])),
                    FunctionValueImpl.newInstance(keys[11], pc.us().get(KeyConstants._ID)),
                    FunctionValueImpl.newInstance(keys[29], pc.us().get(keys[29])),
                    FunctionValueImpl.newInstance(keys[27], pc.us().get(keys[27]))}),
                LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[3]))}));
          }
        }

        // mark a fully funded project as finished once its activation time has come
        if ((Caster.toBooleanValue(pc.getFunction(pc.formScope(), keys[5], new Object[]{"activate"}))
                || Caster.toBooleanValue(pc.getFunction(pc.urlScope(), keys[5], new Object[]{"xc"}))
                || Operator.compare(pc.urlScope().get(KeyConstants._ID), 201.0) != 0)
            && Operator.compare(pc.us().get(keys[25]), 0.0) <= 0
            && Operator.compare(pc.us().get(keys[26]), 0.0) <= 0
            && !(Operator.compare(DateDiff.call(pc, "s", Now.call(pc),
                    Caster.toDate(pc.getFunction(pc.us().getCollection(keys[15]), keys[39], new Object[]{"full"}), pc.getTimeZone())), 0.0) >= 0
                && Operator.compare(Len.call(pc, pc.us().get(keys[15])), 0.0) != 0)
            && Operator.compare(pc.us().get(keys[13]), 0.0) == 0) {
          // Reached only when activate was posted, url.xc exists, or url.ID is not 201; both
          // requirements are zero or less; REQACTIVATE is empty or already past; and ACTIVE is 0.
          QueryExecute.call(pc,
              "UPDATE project_user\r\n\t\t\t\t\t\t\t\t\t\tSET finishflag = 1\r\n\t\t\t\t\t\t\t\t\t\tWHERE project = :Project AND userid = :UserID;",
              LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(keys[1], pc.sessionScope().get(keys[2])),
                  FunctionValueImpl.newInstance(keys[11], pc.us().get(KeyConstants._ID))}),
              LiteralStruct.call(pc, new Object[]{FunctionValueImpl.newInstance(KeyConstants._DATASOURCE, pc.applicationScope().get(keys[3]))}));
          // Setting ACTIVE to 1 lets the display branch below show the project's own page in this
          // same request.
          pc.us().set(keys[13], ConstantsDouble._1);
        }

        // The header names the project through application.en_project_<ID> and opens the table
        // that the help-topic markup closes at the end.
        Operator.unaryPreConcat(pc, keys[40], "<br><span class=\"ft\">Projects > "
            .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})))
            .concat("</span><br><br>\r\n\t\t<table class=\"tranbox\" style=\"margin-top: 0;\" width=\"75%\"><tr class=\"tranbox2\" style=\"margin-top: 0;\" valign=\"top\"><td style=\"margin-top: 0;\" align=\"center\">"));
        // The form posts back to this page with the same id, so the next request repeats the
        // validation above.
        Operator.unaryPreConcat(pc, keys[35], "<form action=\"i.cfm?f=sc_project2&amp;id="
            .concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("\" method=\"POST\">"));

        if (Operator.compare(pc.us().get(keys[25]), 0.0) <= 0
            && Operator.compare(pc.us().get(keys[26]), 0.0) <= 0
            && !(Operator.compare(Len.call(pc, pc.us().get(keys[15])), 0.0) != 0
                && Operator.compare(DateDiff.call(pc, "s", Now.call(pc),
                    Caster.toDate(pc.us().get(keys[15]), pc.getTimeZone())), 0.0) >= 0)
            && !(Operator.compare(pc.us().get(keys[13]), 1.0) != 0
                && !(Operator.compare(pc.us().get(keys[14]), 1.0) == 0 && Operator.compare(pc.us().get(keys[12]), 0.0) == 0))) {
          // active project: show its own page
          pc.us().set(KeyConstants._P, pc.us().get(keys[10]));
          // Reached when both requirements are zero or less, REQACTIVATE is empty or past, and
          // either ACTIVE is 1 or INSTANTUSE is 1 with INSTANTUSED 0. P exposes the project row
          // and url.id is reset to ID for the included template.
          pc.urlScope().set(KeyConstants._id, pc.us().get(KeyConstants._ID));
          // The included template's output is captured into ActiveDisplay instead of going
          // straight to the response; it is written between the title and PAGEOUT.
          SaveContent cfSaveContentTag = (SaveContent) ((PageContextImpl) pc).use("lucee.runtime.tag.SaveContent", "cfsavecontent", 0, "/var/www/html/ucc/f_sc_project2.cfm:197");
          try {
            cfSaveContentTag.setVariable("ActiveDisplay");
            int startResult = cfSaveContentTag.doStartTag();
            // A SKIP_BODY start result skips the include; any other result runs it at least once.
            if (startResult != Tag.SKIP_BODY) {
              pc.initBody(cfSaveContentTag, startResult);
              try {
                do {
                  // Each project's active page is a template named by its numeric ID under text/p.
                  pc.doInclude("text/p/".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(".cfm"), false);
                } while (cfSaveContentTag.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              } catch (Throwable e) {
                // Errors from the include go to the tag's doCatch rather than past it.
                cfSaveContentTag.doCatch(e);
              } finally {
                // A body buffer is popped only when one was pushed, meaning the start result was
                // anything other than EVAL_BODY_INCLUDE.
                if (startResult != Tag.EVAL_BODY_INCLUDE) {
                  pc.popBody();
                }
                cfSaveContentTag.doFinally();
              }
            }
            if (cfSaveContentTag.doEndTag() == Tag.SKIP_PAGE) {
              throw lucee.runtime.exp.Abort.newInstance(lucee.runtime.exp.Abort.SCOPE_PAGE);
            }
          } finally {
            ((PageContextImpl) pc).reuse(cfSaveContentTag);
          }
        } else if (Operator.compare(pc.us().get(keys[25]), 0.0) <= 0
            && Operator.compare(pc.us().get(keys[26]), 0.0) <= 0
            && !(Operator.compare(DateDiff.call(pc, "s", Now.call(pc),
                    Caster.toDate(pc.getFunction(pc.us().getCollection(keys[15]), keys[39], new Object[]{"full"}), pc.getTimeZone())), 0.0) >= 0
                && Operator.compare(Len.call(pc, pc.us().get(keys[15])), 0.0) != 0)
            && Operator.compare(pc.us().get(keys[13]), 0.0) == 0) {
          // completed and ready to activate
          Operator.unaryPreConcat(pc, keys[35], "<b>"
              .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})))
              .concat("</b>\r\n\t\t\t<br><span class=\"fs\">")
              .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_detail")})))
              .concat(" </span><br><br><br>\r\n\t\t\t<div style=\"font-size: 1.25em; text-align: left; border: 1px solid grey; width: 80%;\">Project Completed! <br><br>\r\n\t\t\tYou can choose to activate it now or later:<br>&nbsp;<br>\r\n\t\t\t<div style=\"text-align: center;\"><input type=\"submit\" value=\"  Activate Now  \" name=\"activate\"><br><br></div></div>"));
        } else if (Operator.compare(pc.us().get(keys[25]), 0.0) <= 0
            && Operator.compare(pc.us().get(keys[26]), 0.0) <= 0
            && Operator.compare(DateDiff.call(pc, "h", Now.call(pc),
                Caster.toDate(pc.getFunction(pc.us().getCollection(keys[15]), keys[39], new Object[]{"full"}), pc.getTimeZone())), 0.0) >= 0
            && Operator.compare(pc.us().get(keys[13]), 0.0) == 0) {
          // completed, waiting for the activation time
          Operator.unaryPreConcat(pc, keys[35], "<b>"
              .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})))
              .concat("</b>\r\n\t\t\t<br><span class='fs'>")
              .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_detail")})))
              .concat(" </span><br><br><br>"));
          // This branch handles a fully funded project whose activation time is still in the
          // future, while ACTIVE is 0.
          Operator.unaryPreConcat(pc, keys[35],
              "<div style='border: 1px solid grey; width: 70%; text-align: left;'>Project Completed ! <br><br> You can activate this in <span style='color: gold; font-weight: bold;'>");
          // DateDiff counts whole units. With 90 minutes left the hour count is 1, so the text
          // reads "90 minutes". With 3.5 hours left it reads "3 hours".
          if (Operator.compare(DateDiff.call(pc, "h", Now.call(pc),
              Caster.toDate(pc.getFunction(pc.us().getCollection(keys[15]), keys[39], new Object[]{"full"}), pc.getTimeZone())), 2.0) < 0) {
            Operator.unaryPreConcat(pc, keys[35], Caster.toString(Caster.toRef(DateDiff.call(pc, "n", Now.call(pc),
                Caster.toDate(pc.getFunction(pc.us().getCollection(keys[15]), keys[39], new Object[]{"full"}), pc.getTimeZone()))))
                .concat(" minutes </div>"));
          } else {
            Operator.unaryPreConcat(pc, keys[35], Caster.toString(Caster.toRef(DateDiff.call(pc, "h", Now.call(pc),
                Caster.toDate(pc.getFunction(pc.us().getCollection(keys[15]), keys[39], new Object[]{"full"}), pc.getTimeZone()))))
                .concat(" hours </div>"));
          }
        } else if (!(Operator.compare(pc.us().get(keys[25]), 0.0) <= 0 && Operator.compare(pc.us().get(keys[26]), 0.0) <= 0)) {
          // still being researched: show the investment form
          Operator.unaryPreConcat(pc, keys[35], "\r\n\t\t\t<b>"
              .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID)))})))
              .concat("</b>\r\n\t\t\t<br><span class='fs'>")
              .concat(Caster.toString(Evaluate.call(pc, new Object[]{"application.en_project_".concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat("_detail")})))
              .concat(" </span><br><br><br>\r\n\t\t\t<table cellspacing='0' cellpadding='0'><tr><td><table cellspacing='1' cellpadding='1' border='0' width='100%' class='trb'>\r\n\t\t\t<tr class='tb0' align='center'><td></td><td>Invest</td><td>Left</td></tr>\r\n\t\t\t<tr class='tb1' align='center'><td width='20%' align='right'>&nbsp;Credit&nbsp;</td><td width='40%'><input type='text' name='pcredit' size='15' onchange='cal();' maxlength='12' value='0'></td><td width='40%'><input type='hidden' name='ocredit' value='")
              .concat(Caster.toString(pc.us().get(keys[25])))
              .concat("'><input type='text' name='lcredit' value='")
              .concat(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[25]), "_,_,_,_,_,_,_,_,_,_,_,_")))
              .concat("' size='15' onfocus='this.blur();' class='pic'></td></tr>\r\n\t\t\t<tr class='tb1' align='center'><td align='right'>&nbsp;Turns&nbsp;</td><td><input type='text' name='pturn' size=15 maxlength='2'  onchange='cal();' value='0'></td><td><input type='hidden' name='oturn' value='")
              .concat(Caster.toString(pc.us().get(keys[26])))
              .concat("'><input type='text' name='lturn' size='15' value='")
              .concat(Trim.call(pc, NumberFormat.call(pc, pc.us().get(keys[26]), "_,_,_,_,_,_,_,_,_,_,_,_")))
              .concat("' onfocus='this.blur();' class='pic'></td></tr>\r\n\t\t\t<tr class='tb1'><td></td><Td colspan='2'><input type='submit' value=' Confirm ' name='Update'></td></tr>\r\n\t\t\t</table></td></tr></table>\r\n\t\t\t<body onload='cal();'></body>"));
        }
        // The form is closed after whichever branch ran, including the active-page branch, which
        // added no fields.
        Operator.unaryPreConcat(pc, keys[35], "</form>");
        // cal computes what is left as the hidden original amount minus the amount typed in,
        // floors it at 0, and shows it through formatCurrency. For example, 600 minus 250 shows
        // "350". formatCurrency adds thousands commas: 1500 becomes floor(150000.5) = 150000, then
        // 1500, and one loop pass gives "1,500".
        Operator.unaryPreConcat(pc, keys[35],
            "<script language='javascript'>\r\n\t\tfunction formatCurrency(num) {\r\n\t\tnum = num.toString().replace(/\\$|\\,/g,'');\r\n\t\tif(isNaN(num)) num = '0';\r\n\t\tsign = (num == (num = Math.abs(num)));\r\n\t\tnum = Math.floor(num*100+0.50000000001);\r\n\t\tnum = Math.floor(num/100).toString();\r\n\t\tfor (var i = 0; i < Math.floor((num.length-(1+i))/3); i++)\r\n\t\tnum = num.substring(0,num.length-(4*i+3))+','+\r\n\t\tnum.substring(num.length-(4*i+3));\r\n\t\treturn (((sign)?'':'-') + num);\r\n\t\t}\r\n\r\n\t\tfunction cal(element){\r\n\t\tjvar = parseFloat(document.sf.ocredit.value, 10) - parseFloat(document.sf.pcredit.value, 10);\r\n\t\tif ( jvar < 0 ) jvar=0; document.sf.lcredit.value = formatCurrency(jvar);\r\n\t\tjvar = parseFloat(document.sf.oturn.value, 10) - parseFloat(document.sf.pturn.value, 10);\r\n\t\tif ( jvar < 0 ) jvar=0; document.sf.lturn.value = formatCurrency(jvar);\r\n\t\t}\r\n\t\t</script>");
        // Closes the table opened in the header and adds a help link anchored on the project ID.
        // The arrow image path is prefixed with the IDIR variable.
        Operator.unaryPreConcat(pc, keys[35],
            "<br><br></td></tr></table><br>\r\n\t\t<table width=30% class=tranbox><tr class=tranbox2><td class=fs><font class=cy>Related Help Topics:</font><br>\r\n\t\t<a href=/wiki/?/v/Project_List#project"
                .concat(Caster.toString(pc.us().get(KeyConstants._ID))).concat(" target=_blank><img src=")
                .concat(Caster.toString(pc.us().get(keys[41])))
                .concat("b_arrowright.gif>Project Details</a><br>\r\n\t\t</td></tr></table>"));
      }
    }
    pc.write("\r\n\r\n");
    // Output is bracketed by outputStart and outputEnd, and the finally keeps the pair balanced if
    // a write fails.
    pc.outputStart();
    try {
      // Page variables are written in a fixed order: PAGETITLE, then ACTIVEDISPLAY, then PAGEOUT.
      // On the error path all three are still empty defaults.
      pc.write(Caster.toString(pc.us().get(keys[40])));
      pc.write(" <br>");
      pc.write(Caster.toString(pc.us().get(keys[42])));
      pc.write(" ");
      pc.write(Caster.toString(pc.us().get(keys[35])));
      pc.write("<br><br> ");
    } finally {
      pc.outputEnd();
    }
    pc.write("\r\n");
    return null;
  }

  /**
   * The page declares no functions, so this always returns null.
   */
  public final Object udfCall(PageContext pc,UDF udf, int functionIndex) throws Throwable {
    return null;
  }
  /**
   * The page starts no threads, so there is nothing to run.
   */
  public final void threadCall(PageContext pc,int threadIndex)throws Throwable{
  }
  /**
   * With no functions declared, the supplied default is returned unchanged.
   */
  public final Object udfDefaultValue(PageContext pc,int functionIndex, int argumentIndex, Object defaultValue){
    return defaultValue;
  }

  /**
   * Positions are fixed: for example, keys[25] is REQCREDS, keys[26] is REQTURNS and keys[35] is
   * PAGEOUT. Inserting or removing an entry shifts every later index used in call.
   */
  private final void initKeys() {
    keys = new Collection.Key[]{
    KeyImpl.intern("USERPROJS"),
    KeyImpl.intern("USERID"),
    KeyImpl.intern("userid"),
    KeyImpl.intern("DS"),
    KeyImpl.intern("r_project"),
    KeyImpl.intern("KeyExists"),
    KeyImpl.intern("R_PROJECT"),
    KeyImpl.intern("tick"),
    KeyImpl.intern("empirelvl"),
    KeyImpl.intern("xc"),
    KeyImpl.intern("PROJQUERY"),
    KeyImpl.intern("PROJECT"),
    KeyImpl.intern("INSTANTUSED"),
    KeyImpl.intern("ACTIVE"),
    KeyImpl.intern("INSTANTUSE"),
    KeyImpl.intern("REQACTIVATE"),
    KeyImpl.intern("activate"),
    KeyImpl.intern("credit"),
    KeyImpl.intern("USERCREDITS"),
    KeyImpl.intern("PCREDS"),
    KeyImpl.intern("PTURNS"),
    KeyImpl.intern("turn"),
    KeyImpl.intern("finishflag"),
    KeyImpl.intern("InstantUsed"),
    KeyImpl.intern("ELSE"),
    KeyImpl.intern("REQCREDS"),
    KeyImpl.intern("REQTURNS"),
    KeyImpl.intern("USETURNS"),
    KeyImpl.intern("pturn"),
    KeyImpl.intern("USECREDS"),
    KeyImpl.intern("pcredit"),
    KeyImpl.intern("USERTURNS"),
    KeyImpl.intern("getturnmin"),
    KeyImpl.intern("USERCREDS"),
    KeyImpl.intern("getturnmax"),
    KeyImpl.intern("PAGEOUT"),
    KeyImpl.intern("credits"),
    KeyImpl.intern("UPDATEQUERY"),
    KeyImpl.intern("endturn"),
    KeyImpl.intern("dateTimeFormat"),
    KeyImpl.intern("PAGETITLE"),
    KeyImpl.intern("IDIR"),
    KeyImpl.intern("ACTIVEDISPLAY")};
  }
}
