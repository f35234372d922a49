package com.badlogic.androidgames.framework;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLRead
{
	FileIO fileio;
	private DocumentBuilder db;
	private Document dom;
	private DocumentBuilderFactory dbf;
	public String filename;
	public NodeList TagList;
	public Node TagNode;
	public Element TagElement;
	public NodeList childList;
	public Element childElement;
	public Node textNode;

    public XMLRead(Game game)
    {
    	this.fileio = game.getFileIO();
    }

    /**
     * Parses an asset into a DOM. Any I/O, parse or configuration error is printed and then
     * rethrown as a RuntimeException with no cause attached.
     */
    public void parseXML(String PuzzleFile)
    {
    	this.filename = PuzzleFile;
        try {
            //parse using builder to get DOM representation of the XML file
            dbf = DocumentBuilderFactory.newInstance();
            db = dbf.newDocumentBuilder();
            dom = db.parse(fileio.readAsset(PuzzleFile));
            // Normalizing merges adjacent text nodes, so the first child read in getTagItem holds
            // the whole text.
            dom.getDocumentElement().normalize();

        }catch(IOException ioe) {
        	ioe.printStackTrace();
        	throw new RuntimeException();
        }catch(SAXException se) {
        	se.printStackTrace();
        	throw new RuntimeException();
        }catch(ParserConfigurationException pce) {
        	pce.printStackTrace();
        	throw new RuntimeException();
        }
    }
    public void setTag(String Name)
    {
    	// parseXML must run first, because dom is null until then.
    	TagList = dom.getElementsByTagName(Name);
    }
    /**
     * Returns the text of the first childName element under match number index from setTag. If
     * that node is not an element, the value from the previous call is returned. An out-of-range
     * index yields a null item and throws.
     */
    public String getTagItem(int index, String childName)
    {
    	TagNode = TagList.item(index);
    	if(TagNode.getNodeType() == Node.ELEMENT_NODE){
            TagElement = (Element) TagNode;
            childList = TagElement.getElementsByTagName(childName);
            childElement = (Element) childList.item(0);
            textNode = childElement.getChildNodes().item(0);
        }
    	return textNode.getNodeValue();
    }
}
