/*
 * Process-wide event bus. One lazily created instance wraps a publish subject: post pushes any
 * object into it, and toObservable gives subscribers a stream filtered to one class. Subscribers
 * see only events posted after they subscribe.
 */
package com.calrolix.ffb.libhttpserverapi.event;

import rx.Observable;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus
{
    // 让 RxBus 单例化
    private static volatile RxBus instance;

    // 创建 subject 操作对象
    private final Subject<Object , Object> subject = new SerializedSubject<Object , Object>( rx.subjects.PublishSubject.create() );

    public static RxBus getInstance()
    {
        if( instance == null )
        {
            synchronized ( RxBus.class )
            {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a bus. The volatile field makes the finished instance visible to
                // other threads.
                if( instance == null )
                {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    // 提供了一个新的事件
    public void post( Object o )
    {
        // The SerializedSubject wrapper allows post to be called from several threads at once.
        subject.onNext( o );

    }

    // 提供了一个转化为 Observable 的方法
    public < T > Observable< T > toObservable( Class< T > eventType )
    {
        return subject.ofType( eventType );
    }


}
