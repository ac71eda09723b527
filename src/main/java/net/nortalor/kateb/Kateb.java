package net.nortalor.kateb;

import dravolix.text.LanguageFilterDocument;
import dravolix.util.strings.converter.LanguageConverter;
import dravolix.util.strings.converter.StringConverter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.Document;

/**
 * A panel for typing Arabic text through a selectable converter,
 * with an optional image of the virtual keyboard.
 */

public class Kateb extends JPanel
{
    /** A store map containing all the actions of this application. */
    private Map<String,Action> textActions;
    
    /**
     * Starts true so that the switchLabel() call in the constructor flips it to false, leaving the
     * keyboard image hidden at startup to match the unchecked "Keyboard" box.
     */
    boolean showKeyboard  = true;
    /** A label that can show an image of a keyboard input points */
    private JLabel myLabel;
    
    /** The text area where to type any text */
    private JTextArea myTextArea;
    
    /** The document that filters typed text through the selected converter. */
    private LanguageFilterDocument  document;
    
    /** A drop-down list of all the avialable conversions. */
    private JComboBox myLanguageBox;
    
    /** A collection of converters that this appliction will use. */
    private Vector<StringConverter> converters;
    
    /** A help frame to provide general help. */
    private MyHelpFile help = new MyHelpFile();
    
    /** check box that will turn on and off the conversion filter. */
    private JCheckBox myFilterBox;
     
    /** The constant version of the application release. */
    public static final String VERSION = "2.1";
    

    /** Creates a new form Kateb */
    public Kateb()
    {
        // The converters vector must exist before the combo box model is built from it in
        // updateModels().
        converters = new Vector<StringConverter>();
        // The document is created before initComponents(), because the text area and the combo box
        // listener both use this same instance.
        document = new LanguageFilterDocument(null, true);
       
        // Actions must exist before initComponents(), since createToolBar() and createPopupMenu()
        // look them up by name and would otherwise get null.
        prepareActions();
        initComponents();
        // Runs after initComponents() has added myLabel, so the first toggle removes it and sets
        // showKeyboard to false.
        switchLabel();
        
    }
    
    /**
     * Attaches all the converters to the conversion list and
     * refresh the toolbar.
     */
    public void updateModels()
    {
        // The model is rebuilt from the whole vector on every addition, so duplicates added twice
        // appear twice. With an empty vector there is no selection, and the converter below is set
        // to null.
        myLanguageBox.setModel(new DefaultComboBoxModel(converters));
        
        // Setting a new model does not always fire the item listener, so the document's converter
        // is set directly to the first selected entry.
        document.setConverter((StringConverter)myLanguageBox.getSelectedItem());
    }
    
    /**
     * Adds a new conversion dictionary to the application list
     * @param converter a StringConverter that will add an additional
     * choice of coversion to this application.
     */
    public void addStringConverter(StringConverter converter)
    {
        // Adding one converter at a time rebuilds the model once per call, and each rebuild resets
        // the selection to the first entry.
        converters.add(converter);
        updateModels();
    }
    
    /**
     * Adds a group of conversion dictionaries to the application list
     * @param list a list of StringConverters that will add an additional
     * choice of coversion to this application.
     */
    public void addStringConverters(List<? extends StringConverter> list)
    {
        // Adds the whole list before a single rebuild. An empty list still resets the selection to
        // the first converter.
        converters.addAll(list);
        updateModels();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        JScrollPane scrollPane = new JScrollPane();
        myTextArea = new JTextArea();
        myLabel = new JLabel();

        setLayout(new BorderLayout());

        setBorder(new EtchedBorder());
        setOpaque(true);
        myTextArea.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        
        // The filtering document is installed before any text is typed, so every insert goes
        // through the selected converter.
        myTextArea.setDocument(document);
        myTextArea.setFont(new Font("Arial", Font.BOLD, 16));
        myTextArea.setLineWrap(true);
        myTextArea.setBorder(new LineBorder(Color.BLACK));
        scrollPane.setViewportView(myTextArea);

        add(scrollPane);

        scrollPane.setPreferredSize(new Dimension(700, 300));
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // getResource returns null when the image is missing from the classpath, and ImageIcon
        // then fails during construction.
        myLabel.setIcon(new ImageIcon(getClass().getResource("/res/mykeyborad.png")));
        // The label is added here and then removed straight away by switchLabel() in the
        // constructor.
        add(myLabel, BorderLayout.SOUTH);

        add(createToolBar(), BorderLayout.NORTH);
        // One popup instance is shared by the text area, the label and the panel itself.
        JPopupMenu pop = createPopupMenu();
        myTextArea.setComponentPopupMenu(pop);
        myLabel.setComponentPopupMenu(pop);
        setComponentPopupMenu(pop);
    }
    

    /**
     * Returns the main information of this application in a textual form.
     * @return the application version and licence stamp.
     */
    public String toString()
    {
          return "Kateb\tis Virtual Arabic Keyboard\n"
              +"Kateb 2.1 Copyright (c) 2005 Karim\tNabil Haddad\n"
              +"http://kateb-home.example\n"
              +"mail: karim.haddad@mail.example\n"
              +"and Rami Yousef\n"
              +"http://faculty.example/rami/\n"
              +"mail: rami@faculty.example\n"
              +"Special Thanks:\n"
              +"Omar Khalil\t <omar.khalil@mail.example>\n"
              +"Tariq Mansour, NickName Falcon <falcon@mail.example>\n"
              +"License:\n"
              +"This program is free software;\tyou\tcan\tredistribute it\tand/or modify\n"
              +"it\tunder the terms\tof the GNU General Public License as published by\n"
              +"the Free Software Foundation; either version 2\tof the License,\tor\n"
              +"(at your option) any later\tversion.\n"
              +"This program is distributed in\tthe\thope that it will be useful,\n"
              +"but WITHOUT ANY WARRANTY; without even\tthe\timplied\twarranty of\n"
              +"MERCHANTABILITY or\tFITNESS\tFOR\tA PARTICULAR PURPOSE.  See the\n"
              +"GNU General Public\tLicense\tfor\tmore details.\n"
              +"Thanks\tfor\tusing Kateb\t2.1";

    }
    
     /**
      * Returns a small kateb icon of this application.
      * @return an image representing this application.
      */
     public Image getIconImage()
    {
        return getToolkit().getImage(getClass().getResource("/res/kateb1.png"));
    }
    
    /**
     * Builds the named actions used by the toolbar and the popup menu.
     */
    private void prepareActions() {
        textActions = new HashMap<String,Action>();
        
        Action action;
        
        action = new AbstractAction("Paste"){
            public void actionPerformed(ActionEvent e)
            {
                 pasteAction();
            }
        };
        textActions.put("Paste", action);
        
        action = new AbstractAction("Filter"){
            public void actionPerformed(ActionEvent e)
            {
                 filterAction();
            }
        };
        textActions.put("Filter", action);
        
        action = new AbstractAction("Copy"){
            public void actionPerformed(ActionEvent e)
            {
                 copyAction();
            }
        };
        textActions.put("Copy", action);
        
        action = new AbstractAction("Cut"){
            public void actionPerformed(ActionEvent e)
            {
                 cutAction();
            }
        };
        textActions.put("Cut", action);
        
         action = new AbstractAction("Help"){
            public void actionPerformed(ActionEvent e)
            {
                helpAction();
            }
        };
        textActions.put("Help", action);
        
        
        action = new AbstractAction("About"){
            public void actionPerformed(ActionEvent e)
            {
                aboutAction();
            }
        };
        textActions.put("About", action);
        
        action = new AbstractAction("About Dictionary"){
            public void actionPerformed(ActionEvent e)
            {
                aboutDictionaryAction();
            }
        };
        textActions.put("About Dictionary", action);
        
        
        action = new AbstractAction("Show Keyboard"){
            public void actionPerformed(ActionEvent e)
            {
                 switchLabel();
            }
        };
        // Stored under "Keyboard" although its label reads "Show Keyboard", so lookups must use
        // "Keyboard".
        textActions.put("Keyboard", action);
        
       
    }
    
    /**
     * @return a tool bar containing conversion choices.
     */
    private JToolBar createToolBar()
    {
        JToolBar t = new JToolBar("My Text Actions");
        
        myLanguageBox = new JComboBox();
        
        myLanguageBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent evt)
            {
                // This fires for both the deselected and the selected item, so the converter ends
                // up as the newly selected one because selection events come last. The filter is
                // switched back on and the checkbox kept in step with it.
                StringConverter conv = (StringConverter)evt.getItem();
                document.setConverter(conv);
                document.setFilter(true);
                myFilterBox.setSelected(true);
                myTextArea.requestFocusInWindow();
            }
          
        });
        t.add(myLanguageBox);
        
        // The checkbox takes its text and handler from the "Filter" action, so every click calls
        // filterAction().
        myFilterBox = new JCheckBox(textActions.get("Filter"));
        myFilterBox.setSelected(true);
       
        
        JCheckBox showKeyboard = new JCheckBox(textActions.get("Keyboard"));
        // Unchecked to match the keyboard image that the constructor hid. Each click toggles
        // visibility rather than reading this state.
        showKeyboard.setSelected(false);
        
        
        t.add(myFilterBox);
        t.add(showKeyboard);
        t.addSeparator();
        t.add(textActions.get("Help"));
        t.add(textActions.get("About"));
        t.addSeparator();
        
        t.add(textActions.get("About Dictionary"));
        
        
        return t;
        
    }
    
    /**
     * @return a pop up menu
     */
    private JPopupMenu createPopupMenu(){
        JPopupMenu pop = new JPopupMenu();
        pop.add(textActions.get("Cut"));
        pop.add(textActions.get("Copy"));
        pop.add(textActions.get("Paste"));
        pop.add(textActions.get("Help"));
        pop.add(textActions.get("About"));
        pop.add(textActions.get("About Dictionary"));
        
        return pop;
        
    }
    
    /**
     * Enables or disables the filter
     */
    private void filterAction()
    {
        
        Document doc = myTextArea.getDocument();
      
        // Guards against a different document being installed on the text area. The filter state
        // is always read from the checkbox.
        if(doc instanceof LanguageFilterDocument)
            ((LanguageFilterDocument)doc).setFilter(myFilterBox.isSelected());
        myTextArea.requestFocusInWindow();
    }
    
    private void copyAction(){        
        myTextArea.copy();        
    }

    private void cutAction(){        
        myTextArea.cut();        
    }

    private void pasteAction(){        
        myTextArea.paste();        
    }
    
    private void aboutAction()
    {
        // Reads the about field, which is initialised with the other fields before the constructor
        // body runs.
        ImageIcon ic = new ImageIcon(getClass().getResource("/res/kateb1.png"));
        JOptionPane.showMessageDialog(this,about,"حول البرنامج", JOptionPane.QUESTION_MESSAGE,ic);
    }
    
    private void aboutDictionaryAction()
    {
        
        ImageIcon ic = new ImageIcon(getClass().getResource("/res/kateb1.png"));
        // Assumes the current converter is a LanguageConverter. It fails if none is selected or if
        // another StringConverter type is in use.
        LanguageConverter lc = (LanguageConverter)document.getConverter();
        JOptionPane.showMessageDialog(this,lc.getAbout(),"حول البرنامج", JOptionPane.QUESTION_MESSAGE,ic);
    }
    
    private void helpAction()
    {
        help.setVisible(true);
    }
    
     /**
      * Toggles whether the keyboard image is shown below the text area.
      */
     private void switchLabel()
    {

        // Toggles rather than sets, so each call flips the state. It is called once from the
        // constructor and once per checkbox click.
        showKeyboard = !showKeyboard;
        if(showKeyboard)
            add(myLabel,BorderLayout.SOUTH);
        else
            remove(myLabel);
        
        // Revalidates the layout so the text area resizes after the label is added or removed.
        validate();
    }
    
    /** Exit the Application */
    private void exitForm(WindowEvent evt) {
        
        System.exit(0);
    }
    
    /**
     * The about message shown by the About action.
     */
    private final String about = 
        "Kateb\tis Virtual Arabic Keyboard\n" +
        "Kateb 2.1 Copyright (c) 2005 Karim\tNabil Haddad\n" +
        "http://kateb-home.example\n" +
        "mail: karim.haddad@mail.example\n" +
        "and Rami Yousef\n" +
        "http://faculty.example/rami/\n" +
        "mail: rami@faculty.example\n" +
        "Special Thanks:\n" +
        "Omar Khalil\t <omar.khalil@mail.example>\n" +
        "Tariq Mansour, NickName Falcon <falcon@mail.example>\n" +
        "License:\n" +
        "This program is free software;\tyou\tcan\tredistribute it\tand/or modify\n" +
        "it\tunder the terms\tof the GNU General Public License as published by\n" +
        "the Free Software Foundation; either version 2\tof the License,\tor\n" +
        "(at your option) any later\tversion.\n" +
        "This program is distributed in\tthe\thope that it will be useful,\n" +
        "but WITHOUT ANY WARRANTY; without even\tthe\timplied\twarranty of\n" +
        "MERCHANTABILITY or\tFITNESS\tFOR\tA PARTICULAR PURPOSE.  See the\n" +
        "GNU General Public\tLicense\tfor\tmore details.\n" +
        "Thanks\tfor\tusing Kateb\t2.1";
    
}
