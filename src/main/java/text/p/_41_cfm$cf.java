/*
 * Renders a CFML page for one project that either lists planet types to choose from or, when
 * url.CID is present, handles that choice. Request state is shared through the variables scope:
 * planetlist holds the allowed type codes, showform decides whether the choice table is drawn, and
 * errormsg holds a message to print in a box. The url.CID branch sets errormsg from an
 * application-scope text, or it runs the cfquery and cfmodule tags, clears showform and sets a
 * closing text. The two display blocks at the end read errormsg and showform, so they must stay
 * after that branch.
 */
package text.p;

import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListDeleteAt;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.math.RandRange;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.functions.string.Len;
import lucee.runtime.functions.string.Right;
import lucee.runtime.interpreter.VariableInterpreter;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Module;
import lucee.runtime.tag.Query;
import lucee.runtime.type.Array;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.ref.VariableReference;
import lucee.runtime.type.util.KeyConstants;
import lucee.runtime.type.util.ListUtil;

/**
 * Holds a single request handler, call, plus the page metadata accessors the runtime calls; the
 * page declares no functions and no threads.
 */
public final class _41_cfm$cf extends PageImpl {

  /**
   * Set once in the constructor to an empty array because the page declares no imports.
   */
  private final ImportDefintion[] imports;
  /**
   * Interned keys that call reads by index, so positions here must match the indexes used in call.
   */
  private Collection.Key[]        keys;
  private CIPage[]                subs;

  /**
   * Method getter for property version.
   * 
   * @return Returns the version.
   */
  public final long getVersion() {
    return -3667992527742311643L;
  }

  /**
   * Getter function for property importDefintions.
   * 
   * @return Returns the importDefintions.
   */
  public final ImportDefintion[] getImportDefintions() {
    return new ImportDefintion[0];
  }

  /**
   * constructor of the class
   * 
   * @param pageSource source of this page
   */
  public _41_cfm$cf(PageSource pageSource) {
    // Keys are built first so that the key array is filled before the page can be run.
    initKeys();
    imports = new ImportDefintion[0];
    // The empty function table is why udfCall and udfDefaultValue do no real work.
    udfs = new UDFProperties[]{};
    this.setPageSource(pageSource);
  }

  /**
   * This accessor and the next three return constants fixed into the class; nothing is read from
   * disk when they are called.
   */
  public final long getSourceLastModified() {
    return 1587912365452L;
  }

  public final long getSourceLength() {
    return 3395L;
  }

  public final long getCompileTime() {
    return 1588043970296L;
  }

  public final int getHash() {
    return -35354752;
  }

  /**
   * Runs once per request from top to bottom and returns null; written output goes to the page
   * context, and an Abort thrown by a tag's end handling stops the rest of the page.
   */
  public final Object call(PageContext pc) throws Throwable {
    // The comma list of allowed planet type codes; both the url.cid check and the choice table
    // loop read it, so adding a code here makes it both valid and listed.
    pc.us().set(keys[0],
        "300,400,500,700,830,800"
    );
    pc.write(
        "\r\n"
    );
    // Defaults to showing the choice table; only a successful founding below sets it to 0.
    pc.us().set(keys[1],
        ConstantsDouble._1
    );
    pc.write(
        "\r\n"
    );
    // Starting empty means the message box stays hidden unless a branch below stores a text.
    pc.us().set(keys[2],
        ""
    );
    pc.write(
        "\r\n\r\n"
    );
    // Each outputStart is paired with outputEnd in a finally block, so the output mode is restored
    // even when an evaluation throws.
    pc.outputStart();
    try {
      pc.write(
          "<b>"
      );
      // the project name is read straight from the application scope, so url.id is never evaluated as code
      pc.write(
          Caster.toString(
              pc.applicationScope().get(
                  KeyImpl.init(
                      "en_project_".concat(
                          Caster.toString(
                              pc.urlScope().get(
                                  KeyConstants._ID
                              )
                          )
                      )
                  )
              )
          )
      );
      pc.write(
          "</b><br><br>"
      );
      // Texts are looked up by name: the language suffix in variables.xw is appended to the key
      // and the whole string is evaluated, so xw "en" reads application.langd1141_en.
      pc.write(
          Caster.toString(
              Evaluate.call(pc,
                  new Object[] {
                      "application.langd1141_".concat(
                          Caster.toString(
                              pc.us().get(
                                  keys[3]
                              )
                          )
                      )
                  }
              )
          )
      );
    }
    finally {
      pc.outputEnd();
    }

    pc.write(
        "\r\n\r\n\r\n"
    );
    // Only a request carrying url.CID runs the checks and the database work; a plain visit goes
    // straight to the display blocks.
    if (
        ParameterExists.call(pc,
            "url.CID"
        )
    ) {
      pc.write(
          "\r\n\t"
      );
      // The first test compares the length of url.cid with an empty value; when they match, the
      // error text 1142 is stored and nothing else in this branch runs.
      if (
          Operator.compare(
              Len.call(pc,
                  pc.urlScope().get(
                      keys[4]
                  )
              ),
              ""
          ) == 0
      ) {
        pc.write(
            "\r\n\t\t"
        );
        // Errors only set errormsg here; showform stays 1, so the table is drawn again under the
        // message.
        pc.us().set(keys[2],
            Evaluate.call(pc,
                new Object[] {
                    "application.langd1142_".concat(
                        Caster.toString(
                            pc.us().get(
                                keys[3]
                            )
                        )
                    )
                }
            )
        );
        pc.write(
            "\r\n\t"
        );
      }
      else if (
          Operator.compare(
              ListFind.call(pc,
                  Caster.toString(
                      pc.us().get(
                          keys[0]
                      )
                  ),
                  Caster.toString(
                      pc.urlScope().get(
                          keys[4]
                      )
                  ),
                  ","
              ),
              0.0D
          ) == 0
      ) {
        pc.write(
            "\r\n\t\t"
        );
        // ListFind returns 0 when url.cid is not one of the codes in planetlist, so with the
        // current list a cid of 600 reaches this branch with the same 1142 text.
        pc.us().set(keys[2],
            Evaluate.call(pc,
                new Object[] {
                    "application.langd1142_".concat(
                        Caster.toString(
                            pc.us().get(
                                keys[3]
                            )
                        )
                    )
                }
            )
        );
        pc.write(
            "\r\n\t"
        );
      }
      else if (
          Operator.compare(
              pc.sessionScope().get(
                  keys[5]
              ),
              10.0D
          ) >= 0
      ) {
        pc.write(
            "\r\n\t\t"
        );
        // A session colonycount of 10 or more stops the founding; for example 9 lets it pass and
        // 10 shows text 1144.
        pc.us().set(keys[2],
            Evaluate.call(pc,
                new Object[] {
                    "application.langd1144_".concat(
                        Caster.toString(
                            pc.us().get(
                                keys[3]
                            )
                        )
                    )
                }
            )
        );
        pc.write(
            "\r\n\t"
        );
      }
      else {
        pc.write(
            "\r\n\t\t"
        );
        // The bonus is added only when power is above zero, so a session power of 0 or less is
        // written back to the database unchanged.
        if (
            Operator.compare(
                pc.sessionScope().get(
                    keys[6]
                ),
                0.0D
            ) > 0
        ) {
          pc.write(
              "\r\n\t\t\t"
          );
          // Adds 2,500,000 to the session power; for example 1,000,000 becomes 3,500,000, and this
          // new value is what the update statement below stores.
          pc.sessionScope().set(keys[6],
              Operator.plusRef(
                  pc.sessionScope().get(
                      keys[6]
                  ),
                  Caster.toDouble(2500000D)
              )
          );
          pc.write(
              "\r\n\t\t"
          );
        }
        pc.write(
            "\r\n\t\t"
        );
        // Removes url.id from the session r_project list at the position ListFind reports; for
        // example "3,41,7" with id 41 gives position 2 and leaves "3,7", the value later written
        // to the user row.
        pc.sessionScope().set(keys[7],
            ListDeleteAt.call(pc,
                Caster.toString(
                    pc.sessionScope().get(
                        keys[7]
                    )
                ),
                ListFind.call(pc,
                    Caster.toString(
                        pc.sessionScope().get(
                            keys[7]
                        )
                    ),
                    Caster.toString(
                        pc.urlScope().get(
                            KeyConstants._ID
                        )
                    ),
                    ","
                ),
                ","
            )
        );
        pc.write(
            "\r\n\t\t"
        );
        pc.outputStart();
        try {
          // founds the colony, removes the finished project and updates the user
          Query query = (Query) ( (PageContextImpl) pc ).use(
              "lucee.runtime.tag.Query",
              "cfquery",
              0,
              "/var/www/html/ucc/text/p/41.cfm:20"
          );

          try {
            // The statements are written as the tag's body, so the datasource must be set before
            // doStartTag runs.
            query.hasBody( true );
            query.setDatasource(
                pc.us().get(
                    keys[8]
                )
            );
            // The start result decides whether the body runs and whether a body buffer is pushed;
            // the finally block below uses it again to pop that buffer.
            int doStartTagResult = query.doStartTag();

            // 0: skip body
            if (doStartTagResult != Tag.SKIP_BODY) {
              pc.initBody( query, doStartTagResult );
              try {
                // Each pass writes the complete statement text; doAfterBody decides whether the
                // body is written again.
                do {
                  pc.write(
                      "\r\n\t\tinsert into col"
                  );
                  // The table name is "col" plus the last character of session.userid plus
                  // session.server, so userid 1234 with server "a" targets col4a.
                  pc.writePSQ(
                      Right.call(pc,
                          Caster.toString(
                              pc.sessionScope().get(
                                  keys[9]
                              )
                          ),
                          1.0D
                      )
                  );
                  // Dynamic values go through writePSQ instead of the plain write used for the
                  // fixed SQL text around them.
                  pc.writePSQ(
                      Caster.toString(
                          pc.sessionScope().get(
                              keys[10]
                          )
                      )
                  );
                  pc.write(
                      " (userid, planet, type, pop, loyalty, housing, commercial, industry, agriculture, mining,goodid, d_block, d_rating)\r\n\t\t\tvalues ("
                  );
                  // By position in the column list, userid gets the session id, planet gets 50000
                  // and type gets url.cid.
                  pc.writePSQ(
                      Caster.toString(
                          pc.sessionScope().get(
                              keys[9]
                          )
                      )
                  );
                  pc.write(
                      ", 50000, "
                  );
                  pc.writePSQ(
                      Caster.toString(
                          pc.urlScope().get(
                              keys[4]
                          )
                      )
                  );
                  pc.write(
                      ", 0, 0,0,0,0,0,0,"
                  );
                  // After seven zeros for pop through mining, goodid gets a random whole number
                  // from 1 to 6, then d_block 2 and d_rating 0.
                  pc.writePSQ(
                      Caster.toString(
                          Caster.toRef(
                              RandRange.call(pc,
                                  1.0D,
                                  6.0D
                              )
                          )
                      )
                  );
                  // Several statements share one tag body, separated by semicolons, so the project
                  // link row is deleted in the same call as the insert.
                  pc.write(
                      ", 2, 0);\r\n\t\t\tdelete from project_user where userid="
                  );
                  pc.writePSQ(
                      Caster.toString(
                          pc.sessionScope().get(
                              keys[9]
                          )
                      )
                  );
                  pc.write(
                      " and project="
                  );
                  pc.writePSQ(
                      Caster.toString(
                          pc.urlScope().get(
                              KeyConstants._ID
                          )
                      )
                  );
                  pc.write(
                      ";\r\n\t\t\tupdate `user` set shipupdate=shipupdate+1, r_project='"
                  );
                  // The user row gets the shortened r_project list and the power value computed
                  // earlier in the session, so those two session updates must come before this
                  // query.
                  pc.writePSQ(
                      Caster.toString(
                          pc.sessionScope().get(
                              keys[7]
                          )
                      )
                  );
                  pc.write(
                      "', power="
                  );
                  pc.writePSQ(
                      Caster.toString(
                          pc.sessionScope().get(
                              keys[6]
                          )
                      )
                  );
                  pc.write(
                      " where id="
                  );
                  pc.writePSQ(
                      Caster.toString(
                          pc.sessionScope().get(
                              keys[9]
                          )
                      )
                  );
                }
                // 2: evaluate body again
                while (query.doAfterBody() == IterationTag.EVAL_BODY_AGAIN);
              }
              catch (Throwable cfcatch){
                // Any error thrown while writing the body is handed to the tag instead of escaping
                // here; doFinally still runs afterwards.
                query.doCatch( cfcatch );
              }
              finally {
                // 1: body included without a body buffer
                if (doStartTagResult != Tag.EVAL_BODY_INCLUDE) pc.popBody();
                query.doFinally();
              }
            }
            // 5: skip page
            if (query.doEndTag() == Tag.SKIP_PAGE) {
              // An end result of SKIP_PAGE ends the page through Abort, so the module call and the
              // messages below are not reached.
              throw Abort.newInstance( Abort.SCOPE_PAGE );
            }
          }
          finally {
            ( (PageContextImpl) pc ).reuse( query );
          }
        }
        finally {
          pc.outputEnd();
        }

        pc.write(
            "\r\n\t\t"
        );
        // The included template runs only after the query tag has finished and been released.
        Module module = (Module) ( (PageContextImpl) pc ).use(
            "lucee.runtime.tag.Module",
            "cfmodule",
            1,
            "/var/www/html/ucc/text/p/41.cfm:25"
        );

        try {
          module.hasBody( false );
          // The template path is relative to this page's folder, two levels up.
          module.setDynamicAttribute(
              null,
              KeyConstants._template,
              "../../s_endturn_uc_col.cfm"
          );
          // The module has no body, so its start result is not checked; only the end result can
          // abort the page.
          module.doStartTag();
          // 5: skip page
          if (module.doEndTag() == Tag.SKIP_PAGE) {
            throw Abort.newInstance( Abort.SCOPE_PAGE );
          }
        }
        finally {
          ( (PageContextImpl) pc ).reuse( module );
        }

        pc.write(
            "\r\n\t\t"
        );
        // A successful founding hides the choice table and shows the closing text 1145 in the
        // message box instead.
        pc.us().set(keys[1],
            ConstantsDouble._0
        );
        pc.write(
            "\r\n\t\t"
        );
        pc.us().set(keys[2],
            Evaluate.call(pc,
                new Object[] {
                    "application.langd1145_".concat(
                        Caster.toString(
                            pc.us().get(
                                keys[3]
                            )
                        )
                    )
                }
            )
        );
        pc.write(
            "\r\n\t"
        );
      }
      pc.write(
          "\r\n"
      );
    }

    pc.write(
        "\r\n\r\n"
    );
    // The message box appears only when errormsg has a length above zero, whichever branch set it.
    if (
        Operator.compare(
            Len.call(pc,
                pc.us().get(
                    keys[2]
                )
            ),
            0.0D
        ) > 0
    ) {
      pc.outputStart();
      try {
        // The fixed markup is joined into one string and printed around the message text.
        pc.write(
            "<br>&nbsp;<table align=center width=250 style='border : "
            .concat("solid 1px #fff86f;'"
            .concat(" bgcolor=#710000>"
            .concat("<tr><td align=center><table border=0><tr><td><font class=cw>"
            )))
        );
        pc.write(
            Caster.toString(
                pc.us().get(
                    keys[2]
                )
            )
        );
        pc.write(
            "</td></tr></table></td></tr></table>"
        );
      }
      finally {
        pc.outputEnd();
      }
    }

    pc.write(
        "\r\n"
    );
    // The choice table is drawn only while showform still equals 1, which holds on a first visit
    // and after every error branch.
    if (
        Operator.compare(
            pc.us().get(
                keys[1]
            ),
            1.0D
        ) == 0
    ) {
      pc.write(
          "\r\n\r\n\r\n\r\n\t"
      );
      pc.outputStart();
      try {
        pc.write(
            "\r\n<br><br>\r\n"
        );
        pc.write(
            Caster.toString(
                Evaluate.call(pc,
                    new Object[] {
                        "application.langd1146_".concat(
                            Caster.toString(
                                pc.us().get(
                                    keys[3]
                                )
                            )
                        )
                    }
                )
            )
        );
        pc.write(
            ":<br><br>\r\n<table cellspacing=0 cellpadding=0 border=0><tr><td><table cellspacing=1 cellpadding=1 border=0 width=100% class=trb>\r\n"
        );
        // The row counter starts at 0 and is raised before each row is printed, so the first row
        // is numbered 1.
        pc.us().set(keys[11],
            ConstantsDouble._0
        );
        // Empty entries are dropped when the list is split, so a doubled comma adds no blank row;
        // the current list gives six rows.
        Array planetArray = ListUtil.listToArrayRemoveEmpty(
            Caster.toString(
                pc.us().get(
                    keys[0]
                )
            ),
            ","
        );

        int size = planetArray.size();

        // The loop sets the variable "i", which the row code reads back through the
        // undefined-scope lookup.
        VariableReference loopVariable = VariableInterpreter.getVariableReference(
            pc,
            "i"
        );

        // The array is read from index 1 up to its size; an empty list gives no rows.
        for (int index = 1; index <= size; index++) {
          loopVariable.set(
              pc,
              planetArray.getE(
                  index
              )
          );
          // Adds 1 to the counter, so the rows get ids n_201 through n_206 for the six codes.
          pc.us().set(keys[11],
              Operator.plusRef(
                  pc.us().get(
                      keys[11]
                  ),
                  ConstantsDouble._1
              )
          );
          pc.write(
              "\r\n<tr class=tb1 id=\"n_20"
          );
          pc.write(
              Caster.toString(
                  pc.us().get(
                      keys[11]
                  )
              )
          );
          pc.write(
              "\" onmouseover=\"NLcso('n_20"
          );
          pc.write(
              Caster.toString(
                  pc.us().get(
                      keys[11]
                  )
              )
          );
          pc.write(
              "');\" onmouseout=\"NLcso2('n_20"
          );
          pc.write(
              Caster.toString(
                  pc.us().get(
                      keys[11]
                  )
              )
          );
          pc.write(
              "');\"><td nowrap> &nbsp; <a href=\""
          );
          // The link target is variables.frf followed by "?" and the escaped url.ranurl, then the
          // f, id and cid parameters.
          pc.write(
              Caster.toString(
                  pc.us().get(
                      keys[12]
                  )
              )
          );
          pc.write(
              "?"
          );
          // Values copied from the request URL into the link are passed through HTMLEditFormat
          // before they are written.
          pc.write(
              HTMLEditFormat.call(pc,
                  Caster.toString(
                      pc.urlScope().get(
                          keys[13]
                      )
                  )
              )
          );
          pc.write(
              "f="
          );
          pc.write(
              HTMLEditFormat.call(pc,
                  Caster.toString(
                      pc.urlScope().get(
                          KeyConstants._F
                      )
                  )
              )
          );
          pc.write(
              "&id="
          );
          pc.write(
              HTMLEditFormat.call(pc,
                  Caster.toString(
                      pc.urlScope().get(
                          KeyConstants._ID
                      )
                  )
              )
          );
          pc.write(
              "&cid="
          );
          // The cid parameter carries the current planet type code, so following the link submits
          // that code back to this page.
          pc.write(
              Caster.toString(
                  pc.us().get(
                      KeyConstants._I
                  )
              )
          );
          pc.write(
              "\"><img src=i/w/b_ar.gif> "
          );
          // The type name comes from application.en_pop_planettype_<code>_name, for example
          // en_pop_planettype_300_name for the first row.
          pc.write(
              Caster.toString(
                  Evaluate.call(pc,
                      new Object[] {
                          "application.en_pop_planettype_".concat(
                              Caster.toString(
                                  pc.us().get(
                                      KeyConstants._I
                                  )
                              )
                          ).concat(
                              "_name"
                          )
                      }
                  )
              )
          );
          pc.write(
              " &nbsp; </td><td> &nbsp; "
          );
          // The matching description is read the same way from the key with the _desc suffix.
          pc.write(
              Caster.toString(
                  Evaluate.call(pc,
                      new Object[] {
                          "application.en_pop_planettype_".concat(
                              Caster.toString(
                                  pc.us().get(
                                      KeyConstants._I
                                  )
                              )
                          ).concat(
                              "_desc"
                          )
                      }
                  )
              )
          );
          pc.write(
              " &nbsp; </td></tr>\r\n"
          );
        }

        pc.write(
            "\r\n</table></td></tr></table>\r\n<br><br>\r\n\t"
        );
      }
      finally {
        pc.outputEnd();
      }

      pc.write(
          "\r\n\r\n\r\n\r\n"
      );
    }

    pc.write(
        "\r\n"
    );
    // The page produces output only and has no return value.
    return null;
  }

  /**
   * Empty because the page declares no threads.
   */
  public final void threadCall(PageContext pc, int threadIndex) throws Throwable {
  }

  /**
   * With no functions declared, any requested default is passed back as it was given.
   */
  public final Object udfDefaultValue(PageContext pageContext, int functionIndex, int argumentIndex, Object defaultValue) {
    return defaultValue;
  }

  /**
   * Returns null because the function table is empty.
   */
  public final Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
    return null;
  }

  private final void initKeys() {
    // The order is fixed: for example index 0 is PLANETLIST and index 4 is CID, and call uses
    // these positions directly.
    keys = new Collection.Key[]{
        KeyImpl.intern(
            "PLANETLIST"
        ),
        KeyImpl.intern(
            "SHOWFORM"
        ),
        KeyImpl.intern(
            "ERRORMSG"
        ),
        KeyImpl.intern(
            "XW"
        ),
        KeyImpl.intern(
            "CID"
        ),
        KeyImpl.intern(
            "COLONYCOUNT"
        ),
        KeyImpl.intern(
            "POWER"
        ),
        KeyImpl.intern(
            "R_PROJECT"
        ),
        KeyImpl.intern(
            "DS"
        ),
        KeyImpl.intern(
            "USERID"
        ),
        KeyImpl.intern(
            "SERVER"
        ),
        KeyImpl.intern(
            "RC"
        ),
        KeyImpl.intern(
            "FRF"
        ),
        KeyImpl.intern(
            "RANURL"
        )
    };
  }
}
