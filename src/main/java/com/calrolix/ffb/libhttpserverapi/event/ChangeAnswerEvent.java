/*
 * Mutable event that carries an answer string and an arbitrary object, both filled in through
 * setters after construction; toString prints the answer under the label mAnswer, followed by the
 * object.
 */
package com.calrolix.ffb.libhttpserverapi.event;

public class ChangeAnswerEvent
{
    private String answer;

    private Object object;

    public String getAnswer()
    {
        return answer;
    }


    public Object getObject()
    {
        return object;
    }

    @Override
    public String toString()
    {
        return "ChangeAnswerEvent{" +
                "mAnswer='" + answer + '\'' +
                ", object=" + object +
                '}';
    }

    public void setAnswer( String answer )
    {
        this.answer = answer;
    }

    public void setObject( Object object )
    {
        this.object = object;
    }
}
